// Stands in for the SDK's ResetPasswordService (binding: com.melnofen.mobile.shared.service.BBResetPasswordService):
// the chosen school's password-reset page (its "passwordResetUrl"), for the given user.
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<ResetPasswordUrl> ResetPasswordService::GetResetPasswordUrl(const char* userName) {
    STORE_LOCK;
    json* school = stub::mySchool();
    if (school == nullptr) {
        return stub::error<ResetPasswordUrl>(stub::ResponseCodeRequestError, "No school chosen.");
    }
    std::string url = school->value("passwordResetUrl", "");
    if (url.empty()) {
        return stub::error<ResetPasswordUrl>(stub::ResponseCodeResourceNotFound, "This school has no password reset page.");
    }
    std::shared_ptr<ResetPasswordUrl> response = stub::ok<ResetPasswordUrl>();
    response->m_PasswordResetUrl = stub::missing(userName) ? url : url + (url.find('?') == std::string::npos ? "?" : "&") + "user=" + userName;
    return response;
}

} // namespace BBMobileSDK
