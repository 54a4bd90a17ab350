// Stands in for the SDK's server and client state: loads the store (include/Store.h) from the JSON
// file that the setting names, and finds what the session (school, user) refers to.
#include "Store.h"
#include <dlfcn.h>
#include <jni.h>
#include <chrono>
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

namespace {
thread_local int guardDepth = 0;
thread_local bool authorizationFailurePending = false;
std::function<void()> authorizationFailedCallback;
}

StoreGuard::StoreGuard() {
    storeLock().lock();
    ++guardDepth;
}

StoreGuard::~StoreGuard() {
    std::function<void()> notify;
    if (--guardDepth == 0 && authorizationFailurePending) {
        authorizationFailurePending = false;
        notify = authorizationFailedCallback;
    }
    storeLock().unlock();
    if (notify) {
        notify();
    }
}

void authorizationFailed() {
    if (guardDepth > 0) {
        authorizationFailurePending = true;
        return;
    }
    std::function<void()> notify;
    {
        std::lock_guard<std::recursive_mutex> guard(storeLock());
        notify = authorizationFailedCallback;
    }
    if (notify) {
        notify();
    }
}

void setAuthorizationFailedCallback(std::function<void()> callback) {
    std::lock_guard<std::recursive_mutex> guard(storeLock());
    authorizationFailedCallback = callback;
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
                if (loaded.is_discarded() || !loaded.is_object()) {
                    std::fprintf(stderr, "SDK stand-in: %s is not a JSON object\n", path.c_str());
                    loaded = json::object();
                }
            }
        }
    }
    return loaded;
}

long long nowMillis() {
    return std::chrono::duration_cast<std::chrono::milliseconds>(
            std::chrono::system_clock::now().time_since_epoch()).count();
}

long long nextNumber(const char* key) {
    long long n = store().value(key, 900LL) + 1;
    store()[key] = n;
    return n;
}

json& list(const char* key) {
    json& s = store();
    if (!s.contains(key) || !s[key].is_array()) {
        s[key] = json::array();
    }
    return s[key];
}

json* find(json& array, const std::string& id, const char* key) {
    if (!array.is_array()) {
        return nullptr;
    }
    for (json& e : array) {
        if (e.is_object() && e.value(key, std::string()) == id) {
            return &e;
        }
    }
    return nullptr;
}

json& session() {
    json& s = store();
    if (!s.contains("session") || !s["session"].is_object()) {
        s["session"] = json::object();
    }
    return s["session"];
}

json* mySchool() {
    return find(list("institutions"), session().value("institutionId", std::string()));
}

json* myUser() {
    json& s = session();
    if (!s.value("loggedIn", false)) {
        return nullptr;
    }
    return find(list("users"), s.value("userId", std::string()));
}

std::string myId() {
    json* user = myUser();
    return user != nullptr ? user->value("id", "") : "";
}

json* myCourse(const std::string& courseId) {
    json* user = myUser();
    json* course = find(list("courses"), courseId);
    if (user == nullptr || course == nullptr || !(*course)["enrollments"].contains((*user)["id"].get<std::string>())) {
        return nullptr;
    }
    return course;
}

json profileJson(const json& user) {
    json profile = user.value("profile", json::object());
    profile["id"] = user.value("id", "");
    profile["userId"] = user.value("id", "");
    profile["userName"] = user.value("userName", "");
    return profile;
}

std::string config(int key) {
    return store()["config"].is_object() ? store()["config"].value(std::to_string(key), "") : "";
}
}
