// Stands in for the SDK's ResetPasswordService (binding: com.melnofen.mobile.shared.service.BBResetPasswordService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<ResetPasswordUrl> ResetPasswordService::GetResetPasswordUrl(const char* a0) {
    return stub::ok<ResetPasswordUrl>();
}

} // namespace BBMobileSDK
