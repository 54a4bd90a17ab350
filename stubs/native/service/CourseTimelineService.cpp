// Stands in for the SDK's CourseTimelineService (binding: com.melnofen.mobile.shared.service.BBCourseTimelineService):
// the logged-in user's courses (not organizations), grouped by period against today: current,
// upcoming (not started) and past (ended; one group per term). Hiding a course is the user's own
// setting.
#include "bbsdk/Sdk.h"
#include "Courses.h"
#include "Timeline.h"

namespace BBMobileSDK {

std::shared_ptr<SharedBaseResponse> CourseTimelineService::ChangeCoursesVisibility(const std::vector<Course>& courses) {
    STORE_LOCK;
    return stub::changeVisibility(courses, false);
}

std::shared_ptr<CourseTimelineResponse> CourseTimelineService::GetAllCourseTimelines() {
    STORE_LOCK;
    std::shared_ptr<CourseTimelineResponse> response = RefreshAllCourseTimelines(true);
    response->m_IsCacheValid = response->m_ErrorCode == stub::ResponseCodeOk;
    return response;
}

std::shared_ptr<CourseTimelineResponse> CourseTimelineService::RefreshAllCourseTimelines(bool isFromCacheFirst) {
    STORE_LOCK;
    if (stub::myUser() == nullptr) {
        return stub::error<CourseTimelineResponse>(stub::ResponseCodeNeedAuthorization, "Not signed in.");
    }
    std::shared_ptr<CourseTimelineResponse> response = stub::ok<CourseTimelineResponse>();
    response->m_CourseTimelines = stub::timelines(false, response->m_NumberOfInstructorCourse);
    response->m_IsGridViewSupported = true;
    response->m_IsPromptAvailable = stub::store().value("reviewPromptAvailable", false);
    return response;
}

} // namespace BBMobileSDK
