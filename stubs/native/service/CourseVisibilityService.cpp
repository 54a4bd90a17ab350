// Stands in for the SDK's CourseVisibilityService (binding: com.melnofen.mobile.shared.service.BBCourseVisibilityService):
// shows or hides courses and organizations in the logged-in user's own lists, as the timelines do
// (include/Timeline.h); each is changed as the kind the store knows it as.
#include "bbsdk/Sdk.h"
#include "Courses.h"
#include "Timeline.h"

namespace BBMobileSDK {

std::shared_ptr<SharedBaseResponse> CourseVisibilityService::ChangeCoursesVisibility(const std::vector<Course>& courses) {
    STORE_LOCK;
    std::vector<Course> ofCourses;
    std::vector<Course> ofOrganizations;
    for (const Course& c : courses) {
        json* course = stub::find(stub::list("courses"), c.m_Id);
        if (course == nullptr || stub::myRole(*course).empty()) {
            // Answered as the timelines answer an unknown course, before anything changes.
            return stub::changeVisibility(std::vector<Course>{c}, false);
        }
        (course->value("isOrganization", false) ? ofOrganizations : ofCourses).push_back(c);
    }
    if (ofCourses.empty() && ofOrganizations.empty()) {
        return stub::changeVisibility(ofCourses, false);
    }
    if (!ofCourses.empty()) {
        stub::changeVisibility(ofCourses, false);
    }
    if (!ofOrganizations.empty()) {
        stub::changeVisibility(ofOrganizations, true);
    }
    return stub::ok<SharedBaseResponse>();
}

} // namespace BBMobileSDK
