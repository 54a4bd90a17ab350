// Stands in for the SDK's CourseVisibilityService (binding: com.melnofen.mobile.shared.service.BBCourseVisibilityService):
// hides or shows courses and organizations in the user's own lists (the gradebook's show/hide).
#include "bbsdk/Sdk.h"
#include "Timeline.h"

namespace BBMobileSDK {

std::shared_ptr<SharedBaseResponse> CourseVisibilityService::ChangeCoursesVisibility(const std::vector<Course>& courses) {
    STORE_LOCK;
    std::vector<Course> byKind[2];
    for (const Course& c : courses) {
        byKind[c.m_IsOrganization ? 1 : 0].push_back(c);
    }
    if (courses.empty()) {
        return stub::error<SharedBaseResponse>(stub::ResponseCodeRequestError, "No courses given.");
    }
    for (int kind = 0; kind < 2; kind++) {
        if (!byKind[kind].empty()) {
            std::shared_ptr<SharedBaseResponse> response = stub::changeVisibility(byKind[kind], kind == 1);
            if (response->m_ErrorCode != 0) {
                return response;
            }
        }
    }
    return stub::ok<SharedBaseResponse>();
}

} // namespace BBMobileSDK
