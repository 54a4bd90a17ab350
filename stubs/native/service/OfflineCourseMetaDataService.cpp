// Stands in for the SDK's OfflineCourseMetaDataService (binding: com.melnofen.mobile.shared.service.BBOfflineCourseMetaDataService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<OfflineCourseMetaDataSummaryResponse> OfflineCourseMetaDataService::GetCourseMetaDataSummary(const char* a0, bool a1) {
    return stub::ok<OfflineCourseMetaDataSummaryResponse>();
}

std::shared_ptr<OfflineCourseMetaDataSummaryResponse> OfflineCourseMetaDataService::GetCourseMetaDataSummaryByLevel(const char* a0, const char* a1) {
    return stub::ok<OfflineCourseMetaDataSummaryResponse>();
}

std::shared_ptr<OfflineMetaDataResponse> OfflineCourseMetaDataService::RefreshMetaDataById(const char* a0, bool a1) {
    return stub::ok<OfflineMetaDataResponse>();
}

} // namespace BBMobileSDK
