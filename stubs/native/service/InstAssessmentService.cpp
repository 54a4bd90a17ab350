// Stands in for the SDK's InstAssessmentService (binding: com.melnofen.mobile.inst.service.BBInstAssessmentService):
// the overview of one gradable item for its instructor: how many students submitted and were
// graded, the average grade, and the students by state (to grade, graded and not posted, posted,
// not submitted).
#include "bbsdk/Sdk.h"
#include "Courses.h"
#include "Grading.h"

namespace BBMobileSDK {
namespace {
std::shared_ptr<InstAssessmentOverviewResponse> overview(const std::string& courseId, const std::string& itemId) {
    int code = 0;
    std::string message;
    json* course = nullptr;
    json* item = stub::grading::taughtItem(courseId, itemId, course, code, message);
    if (item == nullptr) {
        return stub::error<InstAssessmentOverviewResponse>(code, message);
    }
    std::shared_ptr<InstAssessmentOverviewResponse> response = stub::ok<InstAssessmentOverviewResponse>();
    response->m_Coursework = stub::grading::courseWorkModel(*course, *item);
    std::string contentId = item->value("id", "");
    for (json* student : stub::grading::students(*course)) {
        std::string userId = student->value("id", "");
        InstUserSubmission entry;
        entry.m_User = stub::make<Profile>(stub::profileJson(*student));
        json* latest = stub::grading::latestSubmission(courseId, contentId, userId);
        response->m_TotalStudentCount++;
        if (latest == nullptr) {
            entry.m_GradeStatus = stub::grading::NotSubmitted;
            response->m_StudentsNotSubmitYet.push_back(entry);
            continue;
        }
        for (json* s : stub::grading::submissionsOf(courseId, contentId)) {
            if (s->value("userId", "") == userId) {
                entry.m_TotalAttempt++;
            }
        }
        entry.m_GradeStatus = stub::grading::gradeStatus(*latest);
        entry.m_GradeId = "g" + latest->value("id", "");
        entry.m_CurrentSubmission = stub::grading::submissionModel(*latest, *item, *course);
        entry.m_Grade = stub::grading::gradeModel(*latest, *item);
        response->m_StudentHasSubmissionCount++;
        response->m_StudentsHasSubmission.push_back(entry);
        switch (entry.m_GradeStatus) {
            case stub::grading::NeedGrade:
                response->m_UngradedSubmissions.push_back(entry);
                break;
            case stub::grading::Draft:
                response->m_StudentHasGradeCount++;
                response->m_StudentGrades.push_back(*entry.m_Grade);
                response->m_UnpostedSubmissions.push_back(entry);
                break;
            default:
                response->m_StudentHasGradeCount++;
                response->m_StudentGrades.push_back(*entry.m_Grade);
                response->m_PostedSubmissions.push_back(entry);
                break;
        }
    }
    return response;
}

std::shared_ptr<InstAssessmentGradeSummaryResponse> gradeSummary(const std::string& courseId, const std::string& itemId) {
    int code = 0;
    std::string message;
    json* course = nullptr;
    json* item = stub::grading::taughtItem(courseId, itemId, course, code, message);
    if (item == nullptr) {
        return stub::error<InstAssessmentGradeSummaryResponse>(code, message);
    }
    std::shared_ptr<InstAssessmentGradeSummaryResponse> response = stub::ok<InstAssessmentGradeSummaryResponse>();
    response->m_GradeSummary = stub::make<CourseOutlineGradeSummary>(stub::grading::gradableFields(*course, *item)["summary"]);
    return response;
}

std::shared_ptr<InstMobileGradingTypeResponse> mobileGradingType(const std::string& courseId, const std::string& itemId) {
    int code = 0;
    std::string message;
    json* course = nullptr;
    json* item = stub::grading::taughtItem(courseId, itemId, course, code, message);
    if (item == nullptr) {
        return stub::error<InstMobileGradingTypeResponse>(code, message);
    }
    std::shared_ptr<InstMobileGradingTypeResponse> response = stub::ok<InstMobileGradingTypeResponse>();
    response->m_MobileGradingType = stub::grading::isMobileGradable(*item) ? 0 : 1;
    return response;
}
}

std::shared_ptr<InstAssessmentOverviewResponse> InstAssessmentService::GetAssessmentOverview(const std::string& courseId, const std::string& itemId) {
    STORE_LOCK;
    std::shared_ptr<InstAssessmentOverviewResponse> response = overview(courseId, itemId);
    response->m_IsCacheValid = true;
    return response;
}

std::shared_ptr<InstAssessmentGradeSummaryResponse> InstAssessmentService::GetGradeSummary(const std::string& courseId, const std::string& itemId) {
    STORE_LOCK;
    return gradeSummary(courseId, itemId);
}

std::shared_ptr<InstMobileGradingTypeResponse> InstAssessmentService::GetMobileGradingType(const std::string& courseId, const std::string& itemId) {
    STORE_LOCK;
    return mobileGradingType(courseId, itemId);
}

std::shared_ptr<InstAssessmentOverviewResponse> InstAssessmentService::RefreshAssessmentOverview(const std::string& courseId,
        bool forceRefresh, const std::string& itemId, bool includeUsers, bool useGroup) {
    STORE_LOCK;
    return overview(courseId, itemId);
}

std::shared_ptr<InstAssessmentGradeSummaryResponse> InstAssessmentService::RefreshGradeSummary(const std::string& courseId,
        bool forceRefresh, const std::string& itemId, bool includeUsers, bool useGroup) {
    STORE_LOCK;
    return gradeSummary(courseId, itemId);
}

std::shared_ptr<InstMobileGradingTypeResponse> InstAssessmentService::RefreshMobileGradingType(const std::string& courseId,
        bool forceRefresh, const std::string& itemId, int outlineType, bool useGroup) {
    STORE_LOCK;
    return mobileGradingType(courseId, itemId);
}

} // namespace BBMobileSDK
