// Stands in for the SDK's SharedCourseCalendarService (binding: com.melnofen.mobile.shared.service.BBSharedCourseCalendarService):
// the due work of a course or organization the logged-in user is enrolled in, grouped as overdue,
// due soon and coming up (include/DueItems.h). The stored and the fresh calendar are the same.
#include "bbsdk/Sdk.h"
#include "DueItems.h"

namespace BBMobileSDK {

std::shared_ptr<CourseCalendarResponse> SharedCourseCalendarService::GetCourseCalendarById(const char* courseId) {
    STORE_LOCK;
    return RefreshCourseCalendarById(courseId, false, false);
}

std::shared_ptr<CourseCalendarResponse> SharedCourseCalendarService::RefreshCourseCalendarById(const char* courseId, bool isOrganization, bool isCacheInvalid) {
    STORE_LOCK;
    if (stub::myUser() == nullptr) {
        return stub::error<CourseCalendarResponse>(stub::ResponseCodeNeedAuthorization, "Not signed in.");
    }
    json* course = stub::myCourse(stub::text(courseId));
    if (course == nullptr) {
        return stub::error<CourseCalendarResponse>(stub::ResponseCodeResourceNotFound, "No such course: " + stub::text(courseId));
    }
    std::shared_ptr<CourseCalendarResponse> response = stub::ok<CourseCalendarResponse>();
    response->m_NextDue = stub::courseCalendar(*course);
    return response;
}

} // namespace BBMobileSDK
