// Stands in for the SDK's GradeCriteriaService (binding: com.melnofen.mobile.shared.service.BBGradeCriteriaService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<GradeCriteriaResponse> GradeCriteriaService::GetGradingCriteriaById(const char* a0) {
    return stub::ok<GradeCriteriaResponse>();
}

} // namespace BBMobileSDK
