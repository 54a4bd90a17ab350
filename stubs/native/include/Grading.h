// Part of the native SDK's stand-in: course work, submissions and their grades, for the services of
// assessments and grading (course assessments, assessment overview, grading, feedback, gradebook).
// In the store, a gradable item of a course's "outline" (Test, Assignment, GradedDiscussionThread)
// has a "columnId" and its points possible ("pointsPossible", else "grade": {"totalGrade"}); store "submissions" holds the students' attempts: id,
// courseId, courseWorkId, userId, submissionNumber, submitDate, submissionBlocks and, once graded,
// "grade": {score, pointsPossible, posted, feedback, gradedDate}. A grade is a draft until posted.
// Store "gradeCriteria" holds the rubrics (id, title, criteriaType, criteriaItems with their
// criteriaLevels), which an item names with "gradeCriteriasId".
#pragma once
#include <memory>
#include <string>
#include <vector>
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace stub {
namespace grading {
// SharedConst.SubmissionGradeStatus.
enum SubmissionGradeStatus { NeedGrade = 0, Draft = 1, Graded = 2, NotSubmitted = 3 };

// The course of the id that the logged-in user teaches (null otherwise, with code and message set).
json* taughtCourse(const std::string& courseId, int& code, std::string& message);
// The gradable item (by id or column id) of a course the logged-in user teaches, with its course
// (null otherwise, with code and message set).
json* taughtItem(const std::string& courseId, const std::string& itemId, json*& course, int& code, std::string& message);
// A submission of such an item, with its course and item (null otherwise, with code and message set).
json* taughtSubmission(const std::string& courseId, const std::string& itemId, const std::string& submissionId,
        json*& course, json*& item, int& code, std::string& message);
// Tests and assignments are graded on the phone; other gradable items only on the web.
bool isGradable(const json& item);
bool isMobileGradable(const json& item);
// The gradable items of a course, at any depth, in outline order.
std::vector<json*> gradableItems(json& course);
double pointsPossible(const json& item);
// The gradable item of a course that has this id or this grade column id (the SDK's callers name
// an item either way); null when there is none.
json* gradableItem(json& course, const std::string& idOrColumnId);
// The enrolled students (users' store entries) of a course.
std::vector<json*> students(const json& course);
// The submissions of an item: every attempt, or each student's latest one.
std::vector<json*> submissionsOf(const std::string& courseId, const std::string& itemId);
json* latestSubmission(const std::string& courseId, const std::string& itemId, const std::string& userId);
json* submission(const std::string& id);
int gradeStatus(const json& submission);
// A submission's grade (no score: Double.MAX_VALUE), its feedback as the grade's comments.
std::shared_ptr<BBMobileSDK::Grade> gradeModel(const json& submission, const json& item);
// The grade an item starts from: no score and no graded date, out of its points possible.
std::shared_ptr<BBMobileSDK::Grade> emptyGrade(const json& item);
// The mean score of an item's graded submissions (null when none is graded).
std::shared_ptr<BBMobileSDK::Grade> averageGrade(const json& course, const json& item);
std::shared_ptr<BBMobileSDK::Submission> submissionModel(const json& submission, const json& item, const json& course);
// The item's fields for the SDK's gradable outline objects: column, summary of what is left to
// grade and to post, average grade, grade section, grading type (phone or web only).
json gradableFields(const json& course, const json& item);
std::shared_ptr<BBMobileSDK::CourseWork> courseWorkModel(const json& course, const json& item);
// The rubric of the id in store "gradeCriteria" (null when absent).
json* rubric(const std::string& id);
// The item's rubric as the SDK's gradeCriterias (empty when it names none); with a submission, the
// levels its grade chose ("rubric": criterion id to level id) and, when chosen, its score as the rubric's grade.
json gradeCriterias(const json& item, const json* submission = nullptr);
}
}
