// Stands in for the SDK's ProfileService (binding: com.melnofen.mobile.shared.service.BBProfileService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<ProfileResponse> ProfileService::ChangeAvatar(const char* a0, const char* a1) {
    return stub::ok<ProfileResponse>();
}

std::shared_ptr<ProfileResponse> ProfileService::GetMyProfile() {
    return stub::ok<ProfileResponse>();
}

std::shared_ptr<ProfileResponse> ProfileService::RefreshMyProfile(bool a0) {
    return stub::ok<ProfileResponse>();
}

} // namespace BBMobileSDK
