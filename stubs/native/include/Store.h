// Stands in for the SDK's server and its client state: the in-memory store that every stand-in
// service (service/*.cpp) reads and writes. Its data are loaded from the JSON file that the setting
// names: the system property sdk.standin.data, else the environment variable SDK_STANDIN_DATA
// (stubs/native/data/sample.json is a sample). Another file named later is loaded afresh.
#pragma once
#include <memory>
#include <mutex>
#include <string>
#include <nlohmann/json.hpp>

namespace stub {
using json = nlohmann::json;

// The values of the bindings' SharedConst.ResponseCode that the stand-in answers with.
enum ResponseCode {
    ResponseCodeOk = 0,
    ResponseCodeRequestError = 4,
    ResponseCodeResourceNotFound = 20,
    ResponseCodeUserNamePasswordError = 101,
    ResponseCodeInvalidLicense = 102,
};

// The store, loaded on first use (and again when the setting names another file). Hold storeLock()
// while reading or writing it.
json& store();
std::recursive_mutex& storeLock();

// An empty OK response (every field at its default; error code 0 is OK).
template<class T> std::shared_ptr<T> ok() { return std::make_shared<T>(); }

// A response carrying only an error code and message.
template<class T> std::shared_ptr<T> error(int code, const std::string& message = std::string()) {
    std::shared_ptr<T> response = std::make_shared<T>();
    response->SetErrorCode(code);
    response->SetErrorMessage(message);
    return response;
}
}
