// Stands in for the SDK's NotificationSettingsService (binding: com.melnofen.mobile.shared.service.BBNotificationSettingsService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<NotificationGeneralSettingsResponse> NotificationSettingsService::GetGeneralNotificationSettings() {
    return stub::ok<NotificationGeneralSettingsResponse>();
}

std::shared_ptr<NotificationSettingsResponse> NotificationSettingsService::GetNotificationSettings() {
    return stub::ok<NotificationSettingsResponse>();
}

std::shared_ptr<NotificationGeneralSettingsResponse> NotificationSettingsService::patchGeneralNotificationSettings(NotificationGeneralSettingsResponse* a0) {
    return stub::ok<NotificationGeneralSettingsResponse>();
}

std::shared_ptr<NotificationSettingsResponse> NotificationSettingsService::patchNotificationSettings(NotificationSettingsResponse* a0) {
    return stub::ok<NotificationSettingsResponse>();
}

} // namespace BBMobileSDK
