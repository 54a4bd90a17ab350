// Stands in for the SDK's InstGradeBaseService (binding: com.melnofen.mobile.inst.service.BBInstGradeBaseService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<InstGradeBaseResponse> InstGradeBaseService::GetGradeBase(const std::string& a0) {
    return stub::ok<InstGradeBaseResponse>();
}

std::shared_ptr<InstGradeBaseTimelineResponse> InstGradeBaseService::GetGradeBaseTimeline() {
    return stub::ok<InstGradeBaseTimelineResponse>();
}

int InstGradeBaseService::RefreshGradeBase(const std::string& a0, int a1, std::function<void(std::shared_ptr<BBMobileSDK::InstGradeBaseResponse>)> a2) {
    return {};
}

std::shared_ptr<InstGradeBaseTimelineResponse> InstGradeBaseService::RefreshGradeBaseTimeline(bool a0, bool a1) {
    return stub::ok<InstGradeBaseTimelineResponse>();
}

std::shared_ptr<SharedBaseResponse> InstGradeBaseService::StopLoadingGradeBase(const std::string& a0) {
    return stub::ok<SharedBaseResponse>();
}

} // namespace BBMobileSDK
