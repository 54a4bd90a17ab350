// Stands in for the SDK's BBIDService (binding: com.melnofen.mobile.shared.service.BBMBBIDService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<BBIDLoginResponse> BBIDService::Login(const char* a0, const char* a1) {
    return stub::ok<BBIDLoginResponse>();
}

std::shared_ptr<BBIDRegisterResponse> BBIDService::Register(const char* a0, const char* a1, const char* a2, const char* a3) {
    return stub::ok<BBIDRegisterResponse>();
}

std::shared_ptr<SharedBaseResponse> BBIDService::ResetMyPassword(const char* a0, const char* a1, const char* a2) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<SharedBaseResponse> BBIDService::SendResetPasswordCode(const char* a0) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<SharedBaseResponse> BBIDService::SendVerifyEmailCode(const char* a0) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<SharedBaseResponse> BBIDService::VerifyAccount(const char* a0, const char* a1) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<SharedBaseResponse> BBIDService::VerifyResetPasswordCode(const char* a0, const char* a1) {
    return stub::ok<SharedBaseResponse>();
}

} // namespace BBMobileSDK
