// Stands in for the SDK's CourseTimelineService (binding: com.melnofen.mobile.shared.service.BBCourseTimelineService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<SharedBaseResponse> CourseTimelineService::ChangeCoursesVisibility(const std::vector<Course>& a0) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<CourseTimelineResponse> CourseTimelineService::GetAllCourseTimelines() {
    return stub::ok<CourseTimelineResponse>();
}

std::shared_ptr<CourseTimelineResponse> CourseTimelineService::RefreshAllCourseTimelines(bool a0) {
    return stub::ok<CourseTimelineResponse>();
}

} // namespace BBMobileSDK
