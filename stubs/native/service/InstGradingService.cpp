// Stands in for the SDK's InstGradingService (binding: com.melnofen.mobile.inst.service.BBInstGradingService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<InstDraftSubmissionGradeResponse> InstGradingService::DraftSubmissionGrade(const std::string& a0, bool a1, const std::string& a2, const std::string& a3, const std::string& a4, const std::string& a5, GradeCriteria* a6, int a7) {
    return stub::ok<InstDraftSubmissionGradeResponse>();
}

std::shared_ptr<InstPostSubmissionGradeResponse> InstGradingService::PostSubmissionsGrade(const std::string& a0, bool a1, const std::string& a2, const std::vector<StringWrapper>& a3) {
    return stub::ok<InstPostSubmissionGradeResponse>();
}

std::shared_ptr<InstPostUserGradeResponse> InstGradingService::PostUserGrade(const std::string& a0, bool a1, const std::string& a2, const std::vector<StringWrapper>& a3) {
    return stub::ok<InstPostUserGradeResponse>();
}

} // namespace BBMobileSDK
