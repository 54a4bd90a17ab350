// Stands in for the SDK's OrganizationTimelineService (binding: com.melnofen.mobile.shared.service.BBOrganizationTimelineService):
// the logged-in user's organizations, grouped by period like the course timeline.
#include "bbsdk/Sdk.h"
#include "Courses.h"
#include "Timeline.h"

namespace BBMobileSDK {

std::shared_ptr<SharedBaseResponse> OrganizationTimelineService::ChangeOrganizationsVisibility(const std::vector<Course>& courses) {
    STORE_LOCK;
    return stub::changeVisibility(courses, true);
}

std::shared_ptr<OrganizationTimelineResponse> OrganizationTimelineService::GetOrganizationTimeline() {
    STORE_LOCK;
    std::shared_ptr<OrganizationTimelineResponse> response = RefreshOrganizationTimeline(false);
    response->m_IsCacheValid = response->m_ErrorCode == stub::ResponseCodeOk;
    return response;
}

std::shared_ptr<OrganizationTimelineResponse> OrganizationTimelineService::RefreshOrganizationTimeline(bool queueDownload) {
    STORE_LOCK;
    if (stub::myUser() == nullptr) {
        return stub::error<OrganizationTimelineResponse>(stub::ResponseCodeNeedAuthorization, "Not signed in.");
    }
    std::shared_ptr<OrganizationTimelineResponse> response = stub::ok<OrganizationTimelineResponse>();
    response->m_OrganizationTimelines = stub::timelines(true, response->m_NumberOfInstructorOrganization);
    response->m_IsPromptAvailable = stub::store().value("reviewPromptAvailable", false);
    return response;
}

} // namespace BBMobileSDK
