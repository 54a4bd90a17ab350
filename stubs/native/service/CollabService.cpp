// Stands in for the SDK's CollabService (binding: com.melnofen.mobile.shared.service.BBCollabService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<CollabSessionResponse> CollabService::GetCourseCollabSessionById(const std::string& a0) {
    return stub::ok<CollabSessionResponse>();
}

std::shared_ptr<CollabSessionResponse> CollabService::RefreshCourseCollabSessionById(const std::string& a0, bool a1) {
    return stub::ok<CollabSessionResponse>();
}

std::shared_ptr<LaunchSessionResponse> CollabService::RefreshLaunchSessionById(const std::string& a0, bool a1, const std::string& a2) {
    return stub::ok<LaunchSessionResponse>();
}

} // namespace BBMobileSDK
