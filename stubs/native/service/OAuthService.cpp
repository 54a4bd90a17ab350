// Stands in for the SDK's OAuthService (binding: com.melnofen.mobile.shared.service.BBOAuthService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

bool OAuthService::DeleteOAuthTokenUserInfo(int a0) {
    return {};
}

std::shared_ptr<SharedOAuthClientInfoResponse> OAuthService::GetOAuthClientInfo(int a0) {
    return stub::ok<SharedOAuthClientInfoResponse>();
}

std::shared_ptr<SharedOAuthTokenResponse> OAuthService::GetOAuthTokenByProvider(int a0) {
    return stub::ok<SharedOAuthTokenResponse>();
}

std::shared_ptr<SharedOAuthUserInfoResponse> OAuthService::GetOAuthUserInfoByProvider(int a0) {
    return stub::ok<SharedOAuthUserInfoResponse>();
}

std::shared_ptr<SharedOAuthTokenResponse> OAuthService::RefreshOAuthTokenByProvider(int a0) {
    return stub::ok<SharedOAuthTokenResponse>();
}

std::shared_ptr<SharedOAuthUserInfoResponse> OAuthService::RefreshOAuthUserInfoByProvider(int a0) {
    return stub::ok<SharedOAuthUserInfoResponse>();
}

std::shared_ptr<SharedOAuthUserInfoResponse> OAuthService::SetOAuthToken(SharedOAuthToken* a0) {
    return stub::ok<SharedOAuthUserInfoResponse>();
}

} // namespace BBMobileSDK
