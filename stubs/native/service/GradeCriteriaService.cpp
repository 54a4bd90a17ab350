// Stands in for the SDK's GradeCriteriaService (binding: com.melnofen.mobile.shared.service.BBGradeCriteriaService):
// a rubric (store "gradeCriteria") with its criteria and their levels.
#include "bbsdk/Sdk.h"
#include "Grading.h"

namespace BBMobileSDK {

std::shared_ptr<GradeCriteriaResponse> GradeCriteriaService::GetGradingCriteriaById(const char* id) {
    STORE_LOCK;
    if (stub::myUser() == nullptr) {
        return stub::error<GradeCriteriaResponse>(stub::ResponseCodeNeedAuthorization, "Not signed in.");
    }
    json* rubric = stub::grading::rubric(stub::text(id));
    if (rubric == nullptr) {
        return stub::error<GradeCriteriaResponse>(stub::ResponseCodeResourceNotFound, "No such rubric: " + stub::text(id));
    }
    std::shared_ptr<GradeCriteriaResponse> response = stub::ok<GradeCriteriaResponse>();
    response->m_GradeCriteriasId = stub::text(id);
    response->m_GradeCriterias.push_back(*stub::make<GradeCriteria>(*rubric));
    return response;
}

} // namespace BBMobileSDK
