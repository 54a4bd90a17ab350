// Stands in for the SDK's NotificationSettingsService (binding: com.melnofen.mobile.shared.service.BBNotificationSettingsService):
// the signed-in user's push notification settings. Each category (AVAIL, DUE, GRA_UPDATED,
// DISC_RESPONSE, CM_RCVD) is an entry {category, enabled, canUserChange}; the store's
// "notificationSettings" are the school's defaults and the user's own list (the user's
// "notificationSettings") starts as a copy of them on the first change. The general settings
// (from whom discussion responses come: "I" instructors only, "E" everyone; the reminder interval
// in days) are the user's "notificationGeneralSettings".
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {
namespace {
const char* RECIPIENTS = "push_discussion_response_recipients";
const char* REMINDER = "reminder_interval";

json& userSettings(json& user) {
    json& own = user["notificationSettings"];
    if (!own.is_array()) {
        own = stub::list("notificationSettings");
    }
    return own;
}

json& generalSettings(json& user) {
    json& general = user["notificationGeneralSettings"];
    if (!general.is_object()) {
        general = {{RECIPIENTS, "E"}, {REMINDER, "1"}};
    }
    return general;
}

std::shared_ptr<NotificationGeneralSettings> generalSetting(const json& general, const char* name) {
    std::shared_ptr<NotificationGeneralSettings> setting = std::make_shared<NotificationGeneralSettings>();
    setting->m_AttributeName = name;
    setting->m_AttributeValue = general.value(name, "");
    setting->m_CanUserChange = true;
    return setting;
}

std::shared_ptr<NotificationSettingsResponse> settingsOf(json& user) {
    std::shared_ptr<NotificationSettingsResponse> response = stub::ok<NotificationSettingsResponse>();
    response->m_Enabled = true;
    const json& own = user.contains("notificationSettings") ? user["notificationSettings"] : stub::list("notificationSettings");
    for (const json& entry : own) {
        response->m_Settings.push_back(*stub::make<NotificationSettings>(entry));
    }
    return response;
}

std::shared_ptr<NotificationGeneralSettingsResponse> generalOf(json& user) {
    std::shared_ptr<NotificationGeneralSettingsResponse> response = stub::ok<NotificationGeneralSettingsResponse>();
    json& general = generalSettings(user);
    response->m_Settings = std::make_shared<NotificationGeneralSettingsList>();
    response->m_Settings->m_Push_discussion_response_recipients = generalSetting(general, RECIPIENTS);
    response->m_Settings->m_Reminder_interval = generalSetting(general, REMINDER);
    return response;
}
}

std::shared_ptr<NotificationGeneralSettingsResponse> NotificationSettingsService::GetGeneralNotificationSettings() {
    STORE_LOCK;
    json* user = stub::myUser();
    if (user == nullptr) {
        return stub::error<NotificationGeneralSettingsResponse>(stub::ResponseCodeNeedAuthorization, "Not signed in.");
    }
    return generalOf(*user);
}

std::shared_ptr<NotificationSettingsResponse> NotificationSettingsService::GetNotificationSettings() {
    STORE_LOCK;
    json* user = stub::myUser();
    if (user == nullptr) {
        return stub::error<NotificationSettingsResponse>(stub::ResponseCodeNeedAuthorization, "Not signed in.");
    }
    return settingsOf(*user);
}

// Only the values given change: an empty attribute value leaves that setting as it is.
std::shared_ptr<NotificationGeneralSettingsResponse> NotificationSettingsService::patchGeneralNotificationSettings(NotificationGeneralSettingsResponse* patch) {
    STORE_LOCK;
    json* user = stub::myUser();
    if (user == nullptr) {
        return stub::error<NotificationGeneralSettingsResponse>(stub::ResponseCodeNeedAuthorization, "Not signed in.");
    }
    if (patch == nullptr || !patch->m_Settings) {
        return stub::error<NotificationGeneralSettingsResponse>(stub::ResponseCodeRequestError, "No settings given.");
    }
    json changed = generalSettings(*user);
    const std::shared_ptr<NotificationGeneralSettings>& recipients = patch->m_Settings->m_Push_discussion_response_recipients;
    if (recipients && !recipients->m_AttributeValue.empty()) {
        if (recipients->m_AttributeValue != "I" && recipients->m_AttributeValue != "E") {
            return stub::error<NotificationGeneralSettingsResponse>(stub::ResponseCodeRequestError, "Unknown recipients: " + recipients->m_AttributeValue);
        }
        changed[RECIPIENTS] = recipients->m_AttributeValue;
    }
    const std::shared_ptr<NotificationGeneralSettings>& reminder = patch->m_Settings->m_Reminder_interval;
    if (reminder && !reminder->m_AttributeValue.empty()) {
        changed[REMINDER] = reminder->m_AttributeValue;
    }
    generalSettings(*user) = changed;
    return generalOf(*user);
}

// Every category given must be known, and changeable by the user where it changes; then all are applied.
std::shared_ptr<NotificationSettingsResponse> NotificationSettingsService::patchNotificationSettings(NotificationSettingsResponse* patch) {
    STORE_LOCK;
    json* user = stub::myUser();
    if (user == nullptr) {
        return stub::error<NotificationSettingsResponse>(stub::ResponseCodeNeedAuthorization, "Not signed in.");
    }
    if (patch == nullptr || patch->m_Settings.empty()) {
        return stub::error<NotificationSettingsResponse>(stub::ResponseCodeRequestError, "No settings given.");
    }
    json& own = userSettings(*user);
    for (const NotificationSettings& change : patch->m_Settings) {
        json* entry = stub::find(own, change.m_Category, "category");
        if (entry == nullptr) {
            return stub::error<NotificationSettingsResponse>(stub::ResponseCodeResourceNotFound, "Unknown category: " + change.m_Category);
        }
        if (!entry->value("canUserChange", false) && entry->value("enabled", false) != change.m_Enabled) {
            return stub::error<NotificationSettingsResponse>(stub::ResponseCodeRequestError, "The category cannot be changed: " + change.m_Category);
        }
    }
    for (const NotificationSettings& change : patch->m_Settings) {
        (*stub::find(own, change.m_Category, "category"))["enabled"] = change.m_Enabled;
    }
    return settingsOf(*user);
}

} // namespace BBMobileSDK
