// Stands in for the SDK's SharedMobilyticsService (binding: com.melnofen.mobile.shared.service.BBSharedMobilyticsService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

void SharedMobilyticsService::Open() {
}

void SharedMobilyticsService::Pause() {
}

void SharedMobilyticsService::Resume() {
}

void SharedMobilyticsService::TagEvent(int a0, const std::string& a1, const std::string& a2, const std::vector<StringWrapper>& a3) {
}

void SharedMobilyticsService::TagPerformance(const std::string& a0, long long a1) {
}

} // namespace BBMobileSDK
