// Stands in for the SDK's InstCourseWorkService (binding: com.melnofen.mobile.inst.service.BBInstCourseWorkService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<SubmissionResponse> InstCourseWorkService::PreviewAssessment(const char* a0, bool a1, const char* a2, int a3, const char* a4) {
    return stub::ok<SubmissionResponse>();
}

} // namespace BBMobileSDK
