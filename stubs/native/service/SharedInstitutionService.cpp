// Stands in for the SDK's SharedInstitutionService (binding: com.melnofen.mobile.shared.service.BBSharedInstitutionService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<SharedInstitutionResponse> SharedInstitutionService::SearchInstitutions(const char* a0) {
    return stub::ok<SharedInstitutionResponse>();
}

} // namespace BBMobileSDK
