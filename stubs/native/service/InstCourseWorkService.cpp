// Stands in for the SDK's InstCourseWorkService (binding: com.melnofen.mobile.inst.service.BBInstCourseWorkService):
// an instructor's preview of a test or assignment: a new attempt with the item's questions.
#include "bbsdk/Sdk.h"
#include "Courses.h"
#include "Grading.h"

namespace BBMobileSDK {

std::shared_ptr<SubmissionResponse> InstCourseWorkService::PreviewAssessment(const char* courseId, bool allowCache,
        const char* courseWorkId, int attemptNumber, const char* password) {
    STORE_LOCK;
    int code = 0;
    std::string message;
    json* course = stub::grading::taughtCourse(stub::text(courseId), code, message);
    if (course == nullptr) {
        return stub::error<SubmissionResponse>(code, message);
    }
    json* item = stub::missing(courseWorkId) ? nullptr : stub::findOutline(*course, courseWorkId);
    if (item == nullptr || !stub::grading::isMobileGradable(*item)) {
        return stub::error<SubmissionResponse>(stub::ResponseCodeResourceNotFound, "No such test or assignment: " + stub::text(courseWorkId));
    }
    json fields = {{"submissionNumber", attemptNumber}, {"submissionStatus", 0}, {"startDate", stub::nowMillis()},
                   {"questions", item->value("questions", json::array())}, {"attachments", item->value("attachments", json::array())}};
    std::shared_ptr<SubmissionResponse> response = stub::ok<SubmissionResponse>();
    response->m_Submission = stub::make<Submission>(fields);
    response->m_Submission->m_CourseWork = stub::grading::courseWorkModel(*course, *item);
    return response;
}

} // namespace BBMobileSDK
