// Part of the native SDK's stand-in: the course and organization timelines (include/Timeline.h).
#include "Timeline.h"
#include "Courses.h"
#include <map>

using namespace BBMobileSDK;

namespace stub {
namespace {
const int PAST = 1, CURRENT = 2, UPCOMING = 3;

int period(const json& course, long long now) {
    long long start = course.value("startDate", 0LL), end = course.value("endDate", 0LL);
    if (end != 0 && end < now) return PAST;
    if (start != 0 && start > now) return UPCOMING;
    return CURRENT;
}
}

std::vector<CourseTimeline> timelines(bool organizations, int& instructorCount) {
    long long now = nowMillis();
    CourseTimeline current, upcoming;
    current.m_LocalPeriod = CURRENT;
    upcoming.m_LocalPeriod = UPCOMING;
    std::map<std::string, CourseTimeline> past;
    instructorCount = 0;
    for (const json& course : list("courses")) {
        std::string role = myRole(course);
        if (role.empty() || course.value("isOrganization", false) != organizations) {
            continue;
        }
        if (role == "instructor") {
            instructorCount++;
        }
        std::shared_ptr<Course> model = courseModel(course);
        switch (period(course, now)) {
            case CURRENT: current.m_Courses.push_back(*model); break;
            case UPCOMING: upcoming.m_Courses.push_back(*model); break;
            default: {
                std::string term = model->m_Term ? model->m_Term->m_Name : "";
                CourseTimeline& group = past[term];
                group.m_LocalPeriod = PAST;
                group.m_LocalTitle = term;
                group.m_Courses.push_back(*model);
            }
        }
    }
    std::vector<CourseTimeline> result;
    if (!current.m_Courses.empty()) result.push_back(current);
    if (!upcoming.m_Courses.empty()) result.push_back(upcoming);
    for (auto& p : past) result.push_back(p.second);
    return result;
}

std::shared_ptr<SharedBaseResponse> changeVisibility(const std::vector<Course>& courses, bool organizations) {
    if (myUser() == nullptr) {
        return error<SharedBaseResponse>(ResponseCodeNeedAuthorization, "Not signed in.");
    }
    if (courses.empty()) {
        return error<SharedBaseResponse>(ResponseCodeRequestError, "No courses given.");
    }
    for (const Course& c : courses) {
        json* course = find(list("courses"), c.m_Id);
        if (course == nullptr || myRole(*course).empty() || course->value("isOrganization", false) != organizations) {
            return error<SharedBaseResponse>(ResponseCodeResourceNotFound, "No such course: " + c.m_Id);
        }
    }
    for (const Course& c : courses) {
        myCourseSettings(c.m_Id)["isVisible"] = c.m_IsVisible;
    }
    return ok<SharedBaseResponse>();
}
}
