// Stands in for the SDK's InstGradingService (binding: com.melnofen.mobile.inst.service.BBInstGradingService):
// the instructor's draft grades of submissions (a score, feedback or rubric levels) and posting
// them to the students. A score must lie between 0 and the item's points possible; any change
// after posting makes the grade a draft again.
#include "bbsdk/Sdk.h"
#include "Courses.h"
#include "Grading.h"
#include <cstdlib>

namespace BBMobileSDK {
namespace {
// InstConstants.InstDraftGradeStrategy.
enum DraftStrategy { Feedback = 1, Score = 2, Rubric = 4 };

bool parseScore(const std::string& text, double& score) {
    if (text.empty()) {
        return false;
    }
    char* end = nullptr;
    score = std::strtod(text.c_str(), &end);
    return end != nullptr && *end == 0;
}

// Posts the grades of the given submissions (byGradeId: named by their grades' ids) of a gradable
// item; the response lists those posted and those failed (no score, or unknown).
template<class R> std::shared_ptr<R> post(const std::string& courseId, const std::string& itemId, const std::vector<StringWrapper>& ids,
        bool byGradeId, std::vector<StringWrapper> R::*succeeded, std::vector<StringWrapper> R::*failed) {
    int code = 0;
    std::string message;
    json* course = nullptr;
    json* item = stub::grading::taughtItem(courseId, itemId, course, code, message);
    if (item == nullptr) {
        return stub::error<R>(code, message);
    }
    std::shared_ptr<R> response = stub::ok<R>();
    for (const StringWrapper& id : ids) {
        std::string submissionId = id.m_String;
        if (byGradeId && !submissionId.empty() && submissionId[0] == 'g') {
            submissionId = submissionId.substr(1);
        }
        json* s = stub::grading::submission(submissionId);
        if (s == nullptr || s->value("courseId", "") != courseId || s->value("courseWorkId", "") != item->value("id", "")
                || stub::grading::gradeStatus(*s) == stub::grading::NeedGrade) {
            ((*response).*failed).push_back(id);
            continue;
        }
        (*s)["grade"]["posted"] = true;
        (*s)["grade"]["postedDate"] = stub::nowMillis();
        ((*response).*succeeded).push_back(id);
    }
    return response;
}
}

std::shared_ptr<InstDraftSubmissionGradeResponse> InstGradingService::DraftSubmissionGrade(const std::string& courseId,
        bool useGroupGrade, const std::string& itemId, const std::string& submissionId, const std::string& notes,
        const std::string& score, GradeCriteria* criteria, int strategy) {
    STORE_LOCK;
    int code = 0;
    std::string message;
    json* course = nullptr;
    json* item = nullptr;
    json* s = stub::grading::taughtSubmission(courseId, itemId, submissionId, course, item, code, message);
    if (s == nullptr) {
        return stub::error<InstDraftSubmissionGradeResponse>(code, message);
    }
    if (strategy == 0) {
        return stub::error<InstDraftSubmissionGradeResponse>(stub::ResponseCodeRequestError, "Nothing to grade.");
    }
    json grade = s->contains("grade") && (*s)["grade"].is_object() ? (*s)["grade"] : json::object();
    double points = stub::grading::pointsPossible(*item);
    if (strategy & Score) {
        double value = 0;
        if (!parseScore(score, value)) {
            return stub::error<InstDraftSubmissionGradeResponse>(stub::ResponseCodeRequestError, "The score is not a number: " + score);
        }
        if (value < 0 || value > points) {
            return stub::error<InstDraftSubmissionGradeResponse>(stub::ResponseCodeRequestError,
                    "The score must lie between 0 and the item's " + std::to_string(static_cast<long long>(points)) + " points.");
        }
        grade["score"] = value;
        grade["pointsPossible"] = points;
        grade["gradedDate"] = stub::nowMillis();
    }
    if (strategy & Rubric) {
        json* rubric = stub::grading::rubric(item->value("gradeCriteriasId", ""));
        if (rubric == nullptr || criteria == nullptr) {
            return stub::error<InstDraftSubmissionGradeResponse>(stub::ResponseCodeRequestError, "This item has no rubric.");
        }
        json selections = json::object();
        double total = 0;
        for (const GradeCriteriaItem& criteriaItem : criteria->m_CriteriaItems) {
            if (criteriaItem.m_SelectedCriteriaLevel) {
                selections[criteriaItem.m_Id] = criteriaItem.m_SelectedCriteriaLevel->m_Id;
                total += std::atof(criteriaItem.m_SelectedCriteriaLevel->m_Value.c_str());
            }
        }
        grade["rubric"] = selections;
        grade["score"] = std::min(total, points);
        grade["pointsPossible"] = points;
        grade["gradedDate"] = stub::nowMillis();
    }
    if (strategy & Feedback) {
        grade["feedback"] = notes;
        grade["feedbackDate"] = stub::nowMillis();
    }
    grade["posted"] = false;
    (*s)["grade"] = grade;
    std::shared_ptr<InstDraftSubmissionGradeResponse> response = stub::ok<InstDraftSubmissionGradeResponse>();
    response->m_Submission = stub::grading::submissionModel(*s, *item, *course);
    return response;
}

std::shared_ptr<InstPostSubmissionGradeResponse> InstGradingService::PostSubmissionsGrade(const std::string& courseId,
        bool useGroupGrade, const std::string& itemId, const std::vector<StringWrapper>& submissionIds) {
    STORE_LOCK;
    return post(courseId, itemId, submissionIds, false, &InstPostSubmissionGradeResponse::m_SuccessedSubmissionIds,
            &InstPostSubmissionGradeResponse::m_FailedSubmissionIds);
}

std::shared_ptr<InstPostUserGradeResponse> InstGradingService::PostUserGrade(const std::string& courseId,
        bool useGroupGrade, const std::string& itemId, const std::vector<StringWrapper>& gradeIds) {
    STORE_LOCK;
    return post(courseId, itemId, gradeIds, true, &InstPostUserGradeResponse::m_SuccessedGradeIds,
            &InstPostUserGradeResponse::m_FailedGradeIds);
}

} // namespace BBMobileSDK
