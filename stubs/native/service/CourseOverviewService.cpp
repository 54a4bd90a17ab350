// Stands in for the SDK's CourseOverviewService (binding: com.melnofen.mobile.shared.service.BBCourseOverviewService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<CourseOverviewResponse> CourseOverviewService::GetCourseOverview(const std::string& a0, int a1, bool a2) {
    return stub::ok<CourseOverviewResponse>();
}

std::shared_ptr<CourseOverviewResponse> CourseOverviewService::RefreshCourseOverview(const std::string& a0, bool a1, int a2, bool a3) {
    return stub::ok<CourseOverviewResponse>();
}

} // namespace BBMobileSDK
