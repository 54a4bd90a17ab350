// Stands in for the SDK's server and client state: loads the store (include/Store.h) from the JSON
// file that the setting names.
#include "Store.h"
#include <dlfcn.h>
#include <jni.h>
#include <cstdio>
#include <cstdlib>
#include <fstream>

namespace stub {
namespace {
json loaded;
std::string loadedFrom;
bool everLoaded = false;

// The system property, read through the running JVM (the stand-in is only called from Java).
std::string systemProperty(const char* key) {
    typedef jint (*GetVms)(JavaVM**, jsize, jsize*);
    GetVms getVms = reinterpret_cast<GetVms>(dlsym(RTLD_DEFAULT, "JNI_GetCreatedJavaVMs"));
    JavaVM* vm = nullptr;
    jsize count = 0;
    JNIEnv* env = nullptr;
    if (getVms == nullptr || getVms(&vm, 1, &count) != JNI_OK || count < 1
            || vm->GetEnv(reinterpret_cast<void**>(&env), JNI_VERSION_1_6) != JNI_OK) {
        return std::string();
    }
    jclass system = env->FindClass("java/lang/System");
    jmethodID get = env->GetStaticMethodID(system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring name = env->NewStringUTF(key);
    jstring value = static_cast<jstring>(env->CallStaticObjectMethod(system, get, name));
    std::string result;
    if (value != nullptr) {
        const char* chars = env->GetStringUTFChars(value, nullptr);
        result = chars;
        env->ReleaseStringUTFChars(value, chars);
        env->DeleteLocalRef(value);
    }
    env->DeleteLocalRef(name);
    env->DeleteLocalRef(system);
    return result;
}

std::string dataSetting() {
    std::string path = systemProperty("sdk.standin.data");
    if (path.empty()) {
        const char* env = std::getenv("SDK_STANDIN_DATA");
        path = env != nullptr ? env : "";
    }
    return path;
}
}

std::recursive_mutex& storeLock() {
    static std::recursive_mutex lock;
    return lock;
}

json& store() {
    std::lock_guard<std::recursive_mutex> guard(storeLock());
    std::string path = dataSetting();
    if (!everLoaded || path != loadedFrom) {
        everLoaded = true;
        loadedFrom = path;
        loaded = json::object();
        if (path.empty()) {
            std::fprintf(stderr, "SDK stand-in: no data (set sdk.standin.data or SDK_STANDIN_DATA)\n");
        } else {
            std::ifstream in(path);
            if (!in) {
                std::fprintf(stderr, "SDK stand-in: cannot read %s\n", path.c_str());
            } else {
                loaded = json::parse(in, nullptr, false);
                if (loaded.is_discarded()) {
                    std::fprintf(stderr, "SDK stand-in: %s is not valid JSON\n", path.c_str());
                    loaded = json::object();
                }
            }
        }
    }
    return loaded;
}
}
