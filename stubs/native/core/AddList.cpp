// Stands in for the native half of Pointer.AddList(List) of the modified JavaCPP (see
// include/AddList.h): the JNI method of org.bytedeco.javacpp.PointerLists.
#include <jni.h>
#include <cstring>
#include <string>
#include "AddList.h"

extern "C" JNIEXPORT void JNICALL Java_org_bytedeco_javacpp_PointerLists_copyAssign(
        JNIEnv* env, jclass, jstring type, jlong array, jlong index, jlong element, jlong elementIndex) {
    const char* name = env->GetStringUTFChars(type, nullptr);
    const stub::AddListType* found = nullptr;
    for (const stub::AddListType* t = stub::addListTypes; t->name != nullptr; ++t) {
        if (std::strcmp(t->name, name) == 0) {
            found = t;
            break;
        }
    }
    if (found == nullptr) {
        jclass e = env->FindClass("java/lang/IllegalArgumentException");
        std::string message = std::string("AddList: no native type ") + name;
        env->ReleaseStringUTFChars(type, name);
        env->ThrowNew(e, message.c_str());
        return;
    }
    env->ReleaseStringUTFChars(type, name);
    found->copy(reinterpret_cast<void*>(array), index, reinterpret_cast<void*>(element), elementIndex);
}
