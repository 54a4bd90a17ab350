// Stands in for the SDK's server and its client state: the in-memory store that every stand-in
// service (service/*.cpp) reads and writes. Its data are loaded from the JSON file that the setting
// names: the system property sdk.standin.data, else the environment variable SDK_STANDIN_DATA
// (stubs/native/data/sample.json is a sample); another file named later is loaded afresh.
// Model objects are read from and written to it with fromJson/toJson (bbsdk/Json.h).
//
// A service (service/<Name>.cpp, one per SDK service class; its declarations are generated from
// the binding into bbsdk/Sdk.h) answers from the store: take STORE_LOCK, check the arguments
// (missing: ResponseCodeRequestError) and the session (myUser(): ResponseCodeNeedAuthorization),
// find what is asked for (unknown id: ResponseCodeResourceNotFound), build the response with make<T>
// or its fields, write changes back into the store. Callbacks into Java run on the caller's thread,
// after the lock is released.
#pragma once
#include <climits>
#include <functional>
#include <memory>
#include <mutex>
#include <string>
#include <nlohmann/json.hpp>
#include "bbsdk/Json.h"

namespace stub {
using json = nlohmann::json;

// The values of the bindings' SharedConst.ResponseCode that the stand-in answers with.
enum ResponseCode {
    ResponseCodeOk = 0,
    ResponseCodeNeedAuthorization = 3,
    ResponseCodeRequestError = 4,
    ResponseCodeResourceNotFound = 20,
    ResponseCodeUserNamePasswordError = 101,
    ResponseCodeInvalidLicense = 102,
    ResponseCodeInvalidRole = 103,
};

// The store, loaded on first use (and again when the setting names another file). Hold the lock
// (STORE_LOCK) while reading or writing it; callbacks into Java run after it is released.
json& store();
std::recursive_mutex& storeLock();
#define STORE_LOCK stub::StoreGuard storeGuard

// Holds the lock for a scope. When an answer given in it said that the session is not authorized,
// the SDK's authorization-failed callback runs once the outermost scope has released the lock,
// still on the caller's thread and before the caller gets the answer.
class StoreGuard {
public:
    StoreGuard();
    ~StoreGuard();
    StoreGuard(const StoreGuard&) = delete;
    StoreGuard& operator=(const StoreGuard&) = delete;
};

// An answer says the session is not authorized (see StoreGuard); the callback is the one the app
// registered with SharedCredentialService (none: nothing happens).
void authorizationFailed();
void setAuthorizationFailedCallback(std::function<void()> callback);

// An empty OK response (every field at its default; error code 0 is OK).
template<class T> std::shared_ptr<T> ok() { return std::make_shared<T>(); }

// A response carrying only an error code and message.
template<class T> std::shared_ptr<T> error(int code, const std::string& message) {
    if (code == ResponseCodeNeedAuthorization) {
        authorizationFailed();
    }
    std::shared_ptr<T> response = std::make_shared<T>();
    response->m_ErrorCode = code;
    response->m_ErrorMessage = message;
    return response;
}

// A model object read from the store's JSON.
template<class T> std::shared_ptr<T> make(const json& j) {
    std::shared_ptr<T> o = std::make_shared<T>();
    BBMobileSDK::fromJson(j, *o);
    return o;
}

long long nowMillis();
// The date j[key] (epoch milliseconds) as the SDK hands it: LLONG_MAX, which the app reads as "no
// date", when absent or 0.
inline long long dateOr(const json& j, const char* key) {
    long long v = j.value(key, LLONG_MAX);
    return v > 0 ? v : LLONG_MAX;
}
// The next number of the store's counter of that key (the first is 901), for the ids of new entries.
long long nextNumber(const char* key);
inline std::string text(const char* s) { return s != nullptr ? std::string(s) : std::string(); }
inline bool missing(const char* s) { return s == nullptr || *s == 0; }
inline bool missing(const std::string& s) { return s.empty(); }

// The array store()[key] (made empty when absent), and the element of an array whose j[key] is id.
json& list(const char* key);
json* find(json& array, const std::string& id, const char* key = "id");

// The session: the school chosen with SetMySchool and the user logged in there (null when none).
json& session();
json* mySchool();     // the institution entry of store()["institutions"]
json* myUser();       // the logged-in user's entry of store()["users"], while logged in
std::string myId();   // the logged-in user's id ("" when none)
// The course of the given id that the logged-in user is enrolled in (null otherwise).
json* myCourse(const std::string& courseId);
// A user's "profile" with the user's id (as id and userId) and userName: a Profile's fields.
json profileJson(const json& user);
// The SDK setting of a SharedConst.MobileConfigField key (store "config"; "" when unset).
std::string config(int key);

// Answers through the callback, at once and complete, with what answer() gives under the lock
// (the callback runs after it is released); returns the answer's error code.
template<class R, class F> int answerThrough(const std::function<void(std::shared_ptr<R>)>& callback, F answer) {
    std::shared_ptr<R> response;
    {
        STORE_LOCK;
        response = answer();
    }
    if (callback) {
        callback(response);
    }
    return response->m_ErrorCode;
}
}

namespace BBMobileSDK {
using json = nlohmann::json;
}
