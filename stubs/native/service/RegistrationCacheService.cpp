// Stands in for the SDK's RegistrationCacheService (binding: com.melnofen.mobile.shared.service.BBRegistrationCacheService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<RegistrationCacheResponse> RegistrationCacheService::CheckSchoolId() {
    return stub::ok<RegistrationCacheResponse>();
}

} // namespace BBMobileSDK
