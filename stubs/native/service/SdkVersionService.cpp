// Stands in for the SDK's SdkVersionService (binding: com.melnofen.mobile.shared.service.BBSdkVersionService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::string SdkVersionService::GetVersion() {
    return {};
}

} // namespace BBMobileSDK
