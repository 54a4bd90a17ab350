// Stands in for the SDK's BannerImageService (binding: com.melnofen.mobile.shared.service.BBBannerImageService):
// the chosen school's branding for the sign-in screen (the school's "banner", BannerImageResponse
// fields).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<BannerImageResponse> BannerImageService::RefreshBannerImage() {
    STORE_LOCK;
    json* school = stub::mySchool();
    if (school == nullptr) {
        return stub::error<BannerImageResponse>(stub::ResponseCodeRequestError, "No school chosen.");
    }
    std::shared_ptr<BannerImageResponse> response = stub::make<BannerImageResponse>(school->value("banner", json::object()));
    response->m_ErrorCode = stub::ResponseCodeOk;
    return response;
}

} // namespace BBMobileSDK
