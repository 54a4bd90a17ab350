// Stands in for the SDK's SdkVersionService (binding: com.melnofen.mobile.shared.service.BBSdkVersionService):
// the version the store names ("sdkVersion").
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::string SdkVersionService::GetVersion() {
    STORE_LOCK;
    return stub::store().value("sdkVersion", "");
}

} // namespace BBMobileSDK
