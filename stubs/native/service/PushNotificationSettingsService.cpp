// Stands in for the SDK's PushNotificationSettingsService (binding: com.melnofen.mobile.shared.service.BBPushNotificationSettingsService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<SharedBaseResponse> PushNotificationSettingsService::DeregisterUser(const char* a0) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<PushNotificationSettingsResponse> PushNotificationSettingsService::GetAllPushNotificationSettings() {
    return stub::ok<PushNotificationSettingsResponse>();
}

std::shared_ptr<PushNotificationSettingsResponse> PushNotificationSettingsService::RefreshAllPushNotificationSettings() {
    return stub::ok<PushNotificationSettingsResponse>();
}

std::shared_ptr<SharedBaseResponse> PushNotificationSettingsService::RegisterUser(const char* a0) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<SharedBaseResponse> PushNotificationSettingsService::RegisterUserForAndroid(const std::string& a0, int a1) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<SharedBaseResponse> PushNotificationSettingsService::RegisterUserForSchool(const char* a0) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<SharedBaseResponse> PushNotificationSettingsService::SetAllPushNotificationSettings(const std::vector<StringWrapper>& a0) {
    return stub::ok<SharedBaseResponse>();
}

} // namespace BBMobileSDK
