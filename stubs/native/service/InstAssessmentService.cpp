// Stands in for the SDK's InstAssessmentService (binding: com.melnofen.mobile.inst.service.BBInstAssessmentService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<InstAssessmentOverviewResponse> InstAssessmentService::GetAssessmentOverview(const std::string& a0, const std::string& a1) {
    return stub::ok<InstAssessmentOverviewResponse>();
}

std::shared_ptr<InstAssessmentGradeSummaryResponse> InstAssessmentService::GetGradeSummary(const std::string& a0, const std::string& a1) {
    return stub::ok<InstAssessmentGradeSummaryResponse>();
}

std::shared_ptr<InstMobileGradingTypeResponse> InstAssessmentService::GetMobileGradingType(const std::string& a0, const std::string& a1) {
    return stub::ok<InstMobileGradingTypeResponse>();
}

std::shared_ptr<InstAssessmentOverviewResponse> InstAssessmentService::RefreshAssessmentOverview(const std::string& a0, bool a1, const std::string& a2, bool a3, bool a4) {
    return stub::ok<InstAssessmentOverviewResponse>();
}

std::shared_ptr<InstAssessmentGradeSummaryResponse> InstAssessmentService::RefreshGradeSummary(const std::string& a0, bool a1, const std::string& a2, bool a3, bool a4) {
    return stub::ok<InstAssessmentGradeSummaryResponse>();
}

std::shared_ptr<InstMobileGradingTypeResponse> InstAssessmentService::RefreshMobileGradingType(const std::string& a0, bool a1, const std::string& a2, int a3, bool a4) {
    return stub::ok<InstMobileGradingTypeResponse>();
}

} // namespace BBMobileSDK
