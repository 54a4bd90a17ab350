// Stands in for the SDK's InstCourseAssessmentService (binding: com.melnofen.mobile.inst.service.BBInstCourseAssessmentService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<InstCourseAssessmentResponse> InstCourseAssessmentService::GetCourseAssessments(const std::string& a0, bool a1) {
    return stub::ok<InstCourseAssessmentResponse>();
}

int InstCourseAssessmentService::RefreshCourseAssessments(const std::string& a0, bool a1, std::function<void(std::shared_ptr<BBMobileSDK::InstCourseAssessmentResponse>)> a2) {
    return {};
}

std::shared_ptr<SharedBaseResponse> InstCourseAssessmentService::StopLoadingCourseAssessments(const std::string& a0) {
    return stub::ok<SharedBaseResponse>();
}

} // namespace BBMobileSDK
