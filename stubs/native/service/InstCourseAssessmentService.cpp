// Stands in for the SDK's InstCourseAssessmentService (binding: com.melnofen.mobile.inst.service.BBInstCourseAssessmentService):
// a course's gradable items for its instructor, in the four sections of
// SharedConst.InstCourseAssessmentSection: needing attention (left to grade or to post), posted,
// without submissions, and graded on the web only.
#include "bbsdk/Sdk.h"
#include "Courses.h"
#include "Grading.h"

namespace BBMobileSDK {
namespace {
enum Section { NeedAttention = 0, Posted = 1, NoSubmission = 2, Unsupported = 3 };

std::shared_ptr<InstCourseAssessmentResponse> courseAssessments(const std::string& courseId) {
    int code = 0;
    std::string message;
    json* course = stub::grading::taughtCourse(courseId, code, message);
    if (course == nullptr) {
        return stub::error<InstCourseAssessmentResponse>(code, message);
    }
    std::shared_ptr<InstCourseAssessmentResponse> response = stub::ok<InstCourseAssessmentResponse>();
    response->m_CourseId = courseId;
    response->m_Course = stub::courseModel(*course);
    response->m_IsCompleted = true;
    std::vector<CourseAssessmentSection> sections(4);
    for (int i = 0; i < 4; i++) {
        sections[i].m_SectionType = i;
    }
    for (json* item : stub::grading::gradableItems(*course)) {
        json fields = stub::grading::gradableFields(*course, *item);
        int section = Unsupported;
        if (stub::grading::isMobileGradable(*item)) {
            const json& summary = fields["summary"];
            if (summary.value("submissionToGrade", 0) + summary.value("submissionToPost", 0) > 0) {
                section = NeedAttention;
            } else {
                section = fields.value("gradeSectionType", 2) == 1 ? Posted : NoSubmission;
            }
        }
        CourseOutlineObjectWrapper wrapper = stub::wrapOutline(fields, response->m_Course);
        std::shared_ptr<CourseOutlineObject> base = stub::make<CourseOutlineObject>(fields);
        sections[section].m_OutlineObjectWrappers.push_back(wrapper);
        sections[section].m_OutlineObjects.push_back(*base);
        response->m_OutlineObjects.push_back(*base);
    }
    response->m_AssessmentSections = sections;
    return response;
}
}

std::shared_ptr<InstCourseAssessmentResponse> InstCourseAssessmentService::GetCourseAssessments(const std::string& courseId, bool includeEmptyCategory) {
    STORE_LOCK;
    std::shared_ptr<InstCourseAssessmentResponse> response = courseAssessments(courseId);
    response->m_IsCacheValid = true;
    return response;
}

int InstCourseAssessmentService::RefreshCourseAssessments(const std::string& courseId, bool includeEmptyCategory,
        std::function<void(std::shared_ptr<BBMobileSDK::InstCourseAssessmentResponse>)> callback) {
    return stub::answerThrough(callback, [&] { return courseAssessments(courseId); });
}

std::shared_ptr<SharedBaseResponse> InstCourseAssessmentService::StopLoadingCourseAssessments(const std::string& courseId) {
    return stub::ok<SharedBaseResponse>();
}

} // namespace BBMobileSDK
