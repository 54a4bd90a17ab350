// Stands in for the SDK's CourseVisibilityService (binding: com.melnofen.mobile.shared.service.BBCourseVisibilityService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<SharedBaseResponse> CourseVisibilityService::ChangeCoursesVisibility(const std::vector<Course>& a0) {
    return stub::ok<SharedBaseResponse>();
}

} // namespace BBMobileSDK
