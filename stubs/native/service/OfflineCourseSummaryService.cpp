// Stands in for the SDK's OfflineCourseSummaryService (binding: com.melnofen.mobile.shared.service.BBOfflineCourseSummaryService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<OfflineCourseSummaryResponse> OfflineCourseSummaryService::GetCourseSummaryById(const char* a0) {
    return stub::ok<OfflineCourseSummaryResponse>();
}

std::shared_ptr<OfflineDownloadedSummaryResponse> OfflineCourseSummaryService::GetDownloadedSummary() {
    return stub::ok<OfflineDownloadedSummaryResponse>();
}

} // namespace BBMobileSDK
