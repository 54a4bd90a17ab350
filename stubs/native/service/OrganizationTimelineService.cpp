// Stands in for the SDK's OrganizationTimelineService (binding: com.melnofen.mobile.shared.service.BBOrganizationTimelineService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<SharedBaseResponse> OrganizationTimelineService::ChangeOrganizationsVisibility(const std::vector<Course>& a0) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<OrganizationTimelineResponse> OrganizationTimelineService::GetOrganizationTimeline() {
    return stub::ok<OrganizationTimelineResponse>();
}

std::shared_ptr<OrganizationTimelineResponse> OrganizationTimelineService::RefreshOrganizationTimeline(bool a0) {
    return stub::ok<OrganizationTimelineResponse>();
}

} // namespace BBMobileSDK
