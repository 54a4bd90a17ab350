// Stands in for the SDK's InstSubmissionService (binding: com.melnofen.mobile.inst.service.BBInstSubmissionService):
// one student's submission of a gradable item, with the item, for grading.
#include "bbsdk/Sdk.h"
#include "Courses.h"
#include "Grading.h"

namespace BBMobileSDK {
namespace {
std::shared_ptr<InstSubmissionDetailResponse> gradingSubmission(const std::string& courseId, const std::string& itemId,
        const std::string& submissionId) {
    int code = 0;
    std::string message;
    json* course = nullptr;
    json* item = nullptr;
    json* s = stub::grading::taughtSubmission(courseId, itemId, submissionId, course, item, code, message);
    if (s == nullptr) {
        return stub::error<InstSubmissionDetailResponse>(code, message);
    }
    std::shared_ptr<InstSubmissionDetailResponse> response = stub::ok<InstSubmissionDetailResponse>();
    json fields = stub::grading::gradableFields(*course, *item);
    if (fields.contains("gradeCriterias")) {
        fields["gradeCriterias"] = stub::grading::gradeCriterias(*item, s);
    }
    response->m_CurrentSubmission = stub::grading::submissionModel(*s, *item, *course);
    response->m_OutlineObjectWrapper = std::make_shared<CourseOutlineObjectWrapper>(stub::wrapOutline(fields, stub::courseModel(*course)));
    response->m_GradeItem = stub::make<CourseOutlineObject>(fields);
    response->m_IsRubricGrading = fields.contains("gradeCriterias");
    return response;
}
}

std::shared_ptr<InstSubmissionDetailResponse> InstSubmissionService::GetGradingSubmission(const std::string& courseId,
        const std::string& itemId, const std::string& submissionId) {
    STORE_LOCK;
    std::shared_ptr<InstSubmissionDetailResponse> response = gradingSubmission(courseId, itemId, submissionId);
    response->m_IsCacheValid = true;
    return response;
}

std::shared_ptr<InstSubmissionDetailResponse> InstSubmissionService::RefreshGradingSubmission(const std::string& courseId,
        bool isOrganization, const std::string& itemId, const std::string& columnId, const std::string& submissionId, bool useGroup) {
    STORE_LOCK;
    return gradingSubmission(courseId, itemId, submissionId);
}

std::shared_ptr<InstSubmissionAttachmentResponse> InstSubmissionService::RefreshSubmissionAttachment(const std::string& a0, bool a1,
        const std::string& a2, const std::string& a3) {
    return stub::ok<InstSubmissionAttachmentResponse>();
}

} // namespace BBMobileSDK
