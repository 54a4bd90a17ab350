// Part of the native SDK's stand-in: course work, submissions and grades (include/Grading.h).
#include "Grading.h"
#include "Courses.h"
#include <algorithm>
#include <cfloat>
#include <climits>
#include <cmath>
#include <cstdio>

using namespace BBMobileSDK;

namespace stub {
namespace grading {
namespace {
std::string formatScore(double score) {
    char buffer[32];
    if (std::fabs(score - std::round(score)) < 1e-9) {
        std::snprintf(buffer, sizeof buffer, "%.0f", score);
    } else {
        std::snprintf(buffer, sizeof buffer, "%.2f", score);
        std::string s = buffer;
        s.erase(s.find_last_not_of('0') + 1);
        return s;
    }
    return buffer;
}

bool hasScore(const json& submission) {
    return submission.contains("grade") && submission["grade"].is_object() && submission["grade"].contains("score")
            && submission["grade"]["score"].is_number();
}

json gradeJson(const json& submission, const json& item) {
    double points = pointsPossible(item);
    json g = {{"id", "g" + submission.value("id", "")}, {"gradeFormatType", 0}, {"totalGrade", points},
              {"rawTotalGrade", formatScore(points)}, {"grade", DBL_MAX}};
    if (hasScore(submission)) {
        const json& stored = submission["grade"];
        double score = stored["score"].get<double>();
        g["grade"] = score;
        g["rawGrade"] = formatScore(score);
        g["displayScore"] = formatScore(score);
        g["gradedDate"] = stored.value("gradedDate", 0LL);
    }
    if (submission.contains("grade") && submission["grade"].is_object()
            && !submission["grade"].value("feedback", "").empty()) {
        const json& stored = submission["grade"];
        g["comments"] = json::array({{{"id", "c" + submission.value("id", "")}, {"comment", stored.value("feedback", "")},
                                      {"submitDate", stored.value("feedbackDate", 0LL)}}});
    }
    return g;
}

json rubricJson(const json& criteria, const json* selections) {
    json r = criteria;
    r["usedForGrading"] = true;
    if (selections != nullptr && r.contains("criteriaItems")) {
        for (json& criteriaItem : r["criteriaItems"]) {
            std::string levelId = selections->value(criteriaItem.value("id", ""), "");
            for (const json& level : criteriaItem.value("criteriaLevels", json::array())) {
                if (!levelId.empty() && level.value("id", "") == levelId) {
                    criteriaItem["selectedCriteriaLevel"] = level;
                }
            }
        }
    }
    return r;
}
}

json* taughtCourse(const std::string& courseId, int& code, std::string& message) {
    if (myUser() == nullptr) {
        code = ResponseCodeNeedAuthorization;
        message = "Not signed in.";
        return nullptr;
    }
    json* course = courseId.empty() ? nullptr : myCourse(courseId);
    if (course == nullptr) {
        code = ResponseCodeResourceNotFound;
        message = "No such course: " + courseId;
        return nullptr;
    }
    if (!gradingRole(myRole(*course))) {
        code = ResponseCodeInvalidRole;
        message = "Only the course's instructors and graders can grade it.";
        return nullptr;
    }
    return course;
}

json* taughtItem(const std::string& courseId, const std::string& itemId, json*& course, int& code, std::string& message) {
    course = taughtCourse(courseId, code, message);
    if (course == nullptr) {
        return nullptr;
    }
    json* item = gradableItem(*course, itemId);
    if (item == nullptr) {
        code = ResponseCodeResourceNotFound;
        message = "No such gradable item in this course: " + itemId;
    }
    return item;
}

json* taughtSubmission(const std::string& courseId, const std::string& itemId, const std::string& submissionId,
        json*& course, json*& item, int& code, std::string& message) {
    course = taughtCourse(courseId, code, message);
    if (course == nullptr) {
        return nullptr;
    }
    item = gradableItem(*course, itemId);
    json* s = submission(submissionId);
    if (item == nullptr || s == nullptr || s->value("courseId", "") != courseId
            || s->value("courseWorkId", "") != item->value("id", "")) {
        code = ResponseCodeResourceNotFound;
        message = "No such submission of this item: " + submissionId;
        return nullptr;
    }
    return s;
}

bool isGradable(const json& item) {
    std::string type = item.value("type", "");
    return (type == "Test" || type == "Assignment" || type == "GradedDiscussionThread") && item.contains("columnId");
}

bool isMobileGradable(const json& item) {
    std::string type = item.value("type", "");
    return type == "Test" || type == "Assignment";
}

std::vector<json*> gradableItems(json& course) {
    std::vector<json*> result;
    eachOutline(course, [&](json& item) {
        if (isGradable(item)) {
            result.push_back(&item);
        }
    });
    return result;
}

json* gradableItem(json& course, const std::string& idOrColumnId) {
    if (idOrColumnId.empty()) {
        return nullptr;
    }
    for (json* item : gradableItems(course)) {
        if (item->value("id", "") == idOrColumnId || item->value("columnId", "") == idOrColumnId) {
            return item;
        }
    }
    return nullptr;
}

double pointsPossible(const json& item) {
    if (item.contains("pointsPossible")) {
        return item.value("pointsPossible", 100.0);
    }
    if (item.contains("grade") && item["grade"].is_object()) {
        return item["grade"].value("totalGrade", 100.0);
    }
    return 100.0;
}

std::vector<json*> students(const json& course) {
    std::vector<json*> result;
    json enrollments = course.value("enrollments", json::object());
    for (auto& e : enrollments.items()) {
        if (e.value() == "student") {
            if (json* user = find(list("users"), e.key())) {
                result.push_back(user);
            }
        }
    }
    return result;
}

std::vector<json*> submissionsOf(const std::string& courseId, const std::string& itemId) {
    std::vector<json*> result;
    for (json& s : list("submissions")) {
        if (s.value("courseId", "") == courseId && s.value("courseWorkId", "") == itemId) {
            result.push_back(&s);
        }
    }
    return result;
}

json* latestSubmission(const std::string& courseId, const std::string& itemId, const std::string& userId) {
    json* latest = nullptr;
    for (json* s : submissionsOf(courseId, itemId)) {
        if (s->value("userId", "") == userId
                && (latest == nullptr || s->value("submissionNumber", 0) > latest->value("submissionNumber", 0))) {
            latest = s;
        }
    }
    return latest;
}

json* submission(const std::string& id) {
    return id.empty() ? nullptr : find(list("submissions"), id);
}

int gradeStatus(const json& submission) {
    if (!hasScore(submission)) {
        return NeedGrade;
    }
    return submission["grade"].value("posted", false) ? Graded : Draft;
}

std::shared_ptr<Grade> gradeModel(const json& submission, const json& item) {
    return make<Grade>(gradeJson(submission, item));
}

std::shared_ptr<Grade> emptyGrade(const json& item) {
    double points = pointsPossible(item);
    return make<Grade>(json{{"gradeFormatType", 0}, {"grade", DBL_MAX}, {"totalGrade", points}, {"rawTotalGrade", formatScore(points)},
                            {"gradedDate", LLONG_MAX}});
}

std::shared_ptr<Grade> averageGrade(const json& course, const json& item) {
    double sum = 0;
    int count = 0;
    for (json* student : students(course)) {
        json* s = latestSubmission(course.value("id", ""), item.value("id", ""), student->value("id", ""));
        if (s != nullptr && hasScore(*s)) {
            sum += (*s)["grade"]["score"].get<double>();
            count++;
        }
    }
    if (count == 0) {
        return nullptr;
    }
    double mean = sum / count;
    double points = pointsPossible(item);
    return make<Grade>(json{{"gradeFormatType", 0}, {"grade", mean}, {"totalGrade", points}, {"rawGrade", formatScore(mean)},
                        {"displayScore", formatScore(mean)}, {"rawTotalGrade", formatScore(points)}});
}

std::shared_ptr<Submission> submissionModel(const json& s, const json& item, const json& course) {
    json fields = {{"id", s.value("id", "")}, {"submissionNumber", s.value("submissionNumber", 1)},
                   {"submitDate", s.value("submitDate", 0LL)}, {"modifyDate", s.value("submitDate", 0LL)},
                   {"submissionStatus", s.value("submissionStatus", 2)}, {"gradeStatus", gradeStatus(s)},
                   {"gradeId", "g" + s.value("id", "")}, {"grade", gradeJson(s, item)},
                   {"submissionBlocks", s.value("submissionBlocks", json::array())}};
    bool text = false;
    bool file = false;
    for (const json& block : fields["submissionBlocks"]) {
        (block.value("type", 0) == 1 ? file : text) = true;
    }
    fields["mixSubmissionBlocks"] = text && file;
    fields["hasAdditionalSubmissionBlocks"] = !fields["submissionBlocks"].empty();
    if (json* user = find(list("users"), s.value("userId", ""))) {
        fields["users"] = json::array({profileJson(*user)});
    }
    if (s.contains("grade") && s["grade"].contains("rubric") && item.contains("gradeCriteriasId")) {
        if (json* criteria = rubric(item.value("gradeCriteriasId", ""))) {
            fields["rubricEvaluations"] = json::array({rubricJson(*criteria, &s["grade"]["rubric"])});
        }
    }
    std::shared_ptr<Submission> model = make<Submission>(fields);
    model->m_CourseWork = courseWorkModel(course, item);
    return model;
}

json gradableFields(const json& course, const json& item) {
    json fields = item;
    fields.erase("items");
    int toGrade = 0;
    int toPost = 0;
    int posted = 0;
    long long recentPost = 0;
    for (json* student : students(course)) {
        json* s = latestSubmission(course.value("id", ""), item.value("id", ""), student->value("id", ""));
        if (s == nullptr) {
            continue;
        }
        switch (gradeStatus(*s)) {
            case NeedGrade: toGrade++; break;
            case Draft: toPost++; break;
            default:
                posted++;
                recentPost = std::max(recentPost, (*s)["grade"].value("postedDate", 0LL));
                break;
        }
    }
    fields["summary"] = {{"submissionToGrade", toGrade}, {"submissionToPost", toPost}};
    fields["gradeSectionType"] = toGrade + toPost > 0 ? 0 : (posted > 0 ? 1 : 2);
    fields["recentPostDate"] = recentPost;
    fields["mobileGradingType"] = isMobileGradable(item) ? 0 : 1;
    fields["isGradable"] = true;
    fields["isGraded"] = true;
    for (const char* date : {"dueDate", "availableStartDate", "availableEndDate"}) {
        if (!item.contains(date)) {
            fields[date] = LLONG_MAX;
        }
    }
    fields["grade"] = toJson(*emptyGrade(item));
    if (std::shared_ptr<Grade> average = averageGrade(course, item)) {
        fields["averageGrade"] = toJson(*average);
    }
    if (item.contains("gradeCriteriasId")) {
        if (json* criteria = rubric(item.value("gradeCriteriasId", ""))) {
            fields["gradeCriterias"] = json::array({rubricJson(*criteria, nullptr)});
            fields["allowRubricGrading"] = true;
        }
    }
    return fields;
}

std::shared_ptr<CourseWork> courseWorkModel(const json& course, const json& item) {
    std::shared_ptr<CourseWork> model = make<CourseWork>(gradableFields(course, item));
    std::string type = item.value("type", "");
    model->m_CourseOutLineType = type == "Test" ? 1 : type == "Assignment" ? 2 : type == "GradedDiscussionThread" ? 6 : 8;
    model->m_Course = courseModel(course);
    return model;
}

json* rubric(const std::string& id) {
    return id.empty() ? nullptr : find(list("gradeCriteria"), id);
}

json gradeCriterias(const json& item, const json* submission) {
    json* criteria = rubric(item.value("gradeCriteriasId", ""));
    if (criteria == nullptr) {
        return json::array();
    }
    const json* chosen = submission != nullptr && submission->contains("grade") && (*submission)["grade"].is_object()
            && (*submission)["grade"].contains("rubric") ? &(*submission)["grade"]["rubric"] : nullptr;
    json r = rubricJson(*criteria, chosen);
    if (chosen != nullptr && hasScore(*submission)) {
        r["grade"] = gradeJson(*submission, item);
    }
    return json::array({r});
}
}
}
