// Stands in for the SDK's SharedCourseCalendarService (binding: com.melnofen.mobile.shared.service.BBSharedCourseCalendarService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<CourseCalendarResponse> SharedCourseCalendarService::GetCourseCalendarById(const char* a0) {
    return stub::ok<CourseCalendarResponse>();
}

std::shared_ptr<CourseCalendarResponse> SharedCourseCalendarService::RefreshCourseCalendarById(const char* a0, bool a1, bool a2) {
    return stub::ok<CourseCalendarResponse>();
}

} // namespace BBMobileSDK
