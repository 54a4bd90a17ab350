// Stands in for the SDK's SharedCredentialService (binding: com.melnofen.mobile.shared.service.BBSharedCredentialService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<SharedLicenseResp> SharedCredentialService::CheckUserLicense(const char* a0) {
    return stub::ok<SharedLicenseResp>();
}

std::shared_ptr<SharedLicenseResp> SharedCredentialService::CheckUserRole(const char* a0, const char* a1) {
    return stub::ok<SharedLicenseResp>();
}

std::shared_ptr<SharedLoginResponse> SharedCredentialService::FTWLogin(const char* a0, const char* a1, bool a2, bool a3) {
    return stub::ok<SharedLoginResponse>();
}

std::string SharedCredentialService::GetCookies() {
    return {};
}

std::string SharedCredentialService::GetEncodedCookiesForMbaas() {
    return {};
}

std::shared_ptr<SharedCredentials> SharedCredentialService::GetMyCredentials() {
    return stub::ok<SharedCredentials>();
}

std::shared_ptr<SharedInstitution> SharedCredentialService::GetMySchool() {
    return stub::ok<SharedInstitution>();
}

std::shared_ptr<SharedInstitution> SharedCredentialService::GetMySchoolForNotification() {
    return stub::ok<SharedInstitution>();
}

std::shared_ptr<SharedLoginResponse> SharedCredentialService::GuestLogin() {
    return stub::ok<SharedLoginResponse>();
}

std::shared_ptr<SharedLoginResponse> SharedCredentialService::Login(const char* a0, const char* a1, bool a2) {
    return stub::ok<SharedLoginResponse>();
}

void SharedCredentialService::Logout() {
}

bool SharedCredentialService::RefreshCookies() {
    return {};
}

void SharedCredentialService::RegisterCookieUpdateCallback(std::function<void()> a0) {
}

void SharedCredentialService::RegisterRequestAuthorizationFailedCallback(std::function<void()> a0) {
}

std::shared_ptr<SharedLoginResponse> SharedCredentialService::SaveUserIdAndCookies(const char* a0, const char* a1) {
    return stub::ok<SharedLoginResponse>();
}

bool SharedCredentialService::SetMySchool(SharedInstitution* a0) {
    return {};
}

void SharedCredentialService::UnRegisterCookieUpdateCallback() {
}

void SharedCredentialService::UnRegisterRequestAuthorizationFailedCallback() {
}

} // namespace BBMobileSDK
