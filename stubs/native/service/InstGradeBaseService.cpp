// Stands in for the SDK's InstGradeBaseService (binding: com.melnofen.mobile.inst.service.BBInstGradeBaseService):
// the instructor's gradebook: the courses taught, by term, each with its gradable items and what
// is left to grade and to post. The term that holds today is the landing term.
#include "bbsdk/Sdk.h"
#include "Courses.h"
#include "Grading.h"

namespace BBMobileSDK {
namespace {
bool teaches(const json& course) { return stub::gradingRole(stub::myRole(course)); }

std::string termOf(const json& course) {
    return course.contains("term") ? course["term"].value("id", "") : std::string();
}

Course gradebookCourse(json& course) {
    std::shared_ptr<Course> model = stub::courseModel(course);
    std::shared_ptr<Course> shallow = stub::courseModel(course);
    for (json* item : stub::grading::gradableItems(course)) {
        json fields = stub::grading::gradableFields(course, *item);
        model->m_OutlineObjectWrappers.push_back(stub::wrapOutline(fields, shallow));
        model->m_OutlineObjects.push_back(*stub::make<CourseOutlineObject>(fields));
    }
    return *model;
}

std::vector<Course> coursesOfTerm(const std::string& termId) {
    std::vector<Course> result;
    for (json& course : stub::list("courses")) {
        if (teaches(course) && termOf(course) == termId) {
            result.push_back(gradebookCourse(course));
        }
    }
    return result;
}

std::shared_ptr<InstGradeBaseTimelineResponse> timeline() {
    if (stub::myUser() == nullptr) {
        return stub::error<InstGradeBaseTimelineResponse>(stub::ResponseCodeNeedAuthorization, "Not signed in.");
    }
    std::shared_ptr<InstGradeBaseTimelineResponse> response = stub::ok<InstGradeBaseTimelineResponse>();
    long long now = stub::nowMillis();
    bool landing = false;
    for (json& course : stub::list("courses")) {
        std::string termId = termOf(course);
        if (!teaches(course) || termId.empty()) {
            continue;
        }
        bool known = false;
        for (const InstGradeBaseTimeline& t : response->m_Timelines) {
            known = known || t.m_TermId == termId;
        }
        if (known) {
            continue;
        }
        const json& term = course["term"];
        InstGradeBaseTimeline t;
        t.m_TermId = termId;
        t.m_Title = term.value("name", "");
        t.m_IsLandingTerm = !landing && term.value("startDate", 0LL) <= now && now <= term.value("endDate", 0LL);
        landing = landing || t.m_IsLandingTerm;
        t.m_Courses = coursesOfTerm(termId);
        response->m_Timelines.push_back(t);
    }
    if (!landing && !response->m_Timelines.empty()) {
        response->m_Timelines[0].m_IsLandingTerm = true;
    }
    response->m_IsCourseComplete = true;
    return response;
}

std::shared_ptr<InstGradeBaseResponse> gradeBase(const std::string& termId) {
    if (stub::myUser() == nullptr) {
        return stub::error<InstGradeBaseResponse>(stub::ResponseCodeNeedAuthorization, "Not signed in.");
    }
    std::shared_ptr<InstGradeBaseResponse> response = stub::ok<InstGradeBaseResponse>();
    response->m_TermId = termId;
    response->m_ExtractCoruses = coursesOfTerm(termId);
    response->m_CountUpdatedCourses = response->m_ExtractCoruses;
    response->m_IsCompleted = true;
    return response;
}
}

std::shared_ptr<InstGradeBaseResponse> InstGradeBaseService::GetGradeBase(const std::string& termId) {
    STORE_LOCK;
    std::shared_ptr<InstGradeBaseResponse> response = gradeBase(termId);
    response->m_IsCacheValid = true;
    return response;
}

std::shared_ptr<InstGradeBaseTimelineResponse> InstGradeBaseService::GetGradeBaseTimeline() {
    STORE_LOCK;
    std::shared_ptr<InstGradeBaseTimelineResponse> response = timeline();
    response->m_IsCacheValid = true;
    return response;
}

int InstGradeBaseService::RefreshGradeBase(const std::string& termId, int firstCount,
        std::function<void(std::shared_ptr<BBMobileSDK::InstGradeBaseResponse>)> callback) {
    return stub::answerThrough(callback, [&] { return gradeBase(termId); });
}

std::shared_ptr<InstGradeBaseTimelineResponse> InstGradeBaseService::RefreshGradeBaseTimeline(bool associatedCourses, bool assessmentCount) {
    STORE_LOCK;
    return timeline();
}

std::shared_ptr<SharedBaseResponse> InstGradeBaseService::StopLoadingGradeBase(const std::string& termId) {
    return stub::ok<SharedBaseResponse>();
}

} // namespace BBMobileSDK
