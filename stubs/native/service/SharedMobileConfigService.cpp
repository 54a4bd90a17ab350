// Stands in for the SDK's SharedMobileConfigService (binding: com.melnofen.mobile.shared.service.BBMSharedMobileConfigService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::string SharedMobileConfigService::GetConfig(int a0) {
    return {};
}

void SharedMobileConfigService::PrintAllConfig() {
}

void SharedMobileConfigService::SetConfig(int a0, const char* a1) {
}

} // namespace BBMobileSDK
