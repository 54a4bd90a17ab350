// Stands in for the SDK's AllyService (binding: com.melnofen.mobile.shared.service.BBAllyService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<AllyDataResponse> AllyService::LoadAllyData(const char* a0, const char* a1, const char* a2, const char* a3, const char* a4) {
    return stub::ok<AllyDataResponse>();
}

std::shared_ptr<AllyConfigResponse> AllyService::RefreshAllyConfig() {
    return stub::ok<AllyConfigResponse>();
}

std::shared_ptr<AllyReportResponse> AllyService::RefreshAllyReportForFile(const char* a0, const char* a1) {
    return stub::ok<AllyReportResponse>();
}

std::shared_ptr<AllyTokenResponse> AllyService::RefreshAllyToken(const char* a0, const char* a1) {
    return stub::ok<AllyTokenResponse>();
}

} // namespace BBMobileSDK
