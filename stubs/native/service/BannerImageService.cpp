// Stands in for the SDK's BannerImageService (binding: com.melnofen.mobile.shared.service.BBBannerImageService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<BannerImageResponse> BannerImageService::RefreshBannerImage() {
    return stub::ok<BannerImageResponse>();
}

} // namespace BBMobileSDK
