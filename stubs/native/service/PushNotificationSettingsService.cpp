// Stands in for the SDK's PushNotificationSettingsService (binding: com.melnofen.mobile.shared.service.BBPushNotificationSettingsService):
// the device registrations for push messages of the logged-in user (store "pushRegistrations")
// and the user's push settings (the user's "pushNotificationSettings", key to true/false).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {
namespace {
std::shared_ptr<SharedBaseResponse> registerDevice(const std::string& registerId, int type) {
    json* user = stub::myUser();
    if (user == nullptr) {
        return stub::error<SharedBaseResponse>(stub::ResponseCodeNeedAuthorization, "Not signed in.");
    }
    if (registerId.empty()) {
        return stub::error<SharedBaseResponse>(stub::ResponseCodeRequestError, "A registration id is needed.");
    }
    json& registrations = stub::list("pushRegistrations");
    json* existing = stub::find(registrations, registerId, "registerId");
    json entry = {{"registerId", registerId}, {"userId", user->value("id", "")},
                  {"institutionId", stub::session().value("institutionId", "")}, {"type", type}};
    if (existing != nullptr) {
        *existing = entry;
    } else {
        registrations.push_back(entry);
    }
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<PushNotificationSettingsResponse> settings() {
    json* user = stub::myUser();
    if (user == nullptr) {
        return stub::error<PushNotificationSettingsResponse>(stub::ResponseCodeNeedAuthorization, "Not signed in.");
    }
    std::shared_ptr<PushNotificationSettingsResponse> response = stub::ok<PushNotificationSettingsResponse>();
    json all = user->value("pushNotificationSettings", json::object());
    for (auto& setting : all.items()) {
        StringWrapper key, value;
        key.m_String = setting.key();
        value.m_String = setting.value().is_boolean() ? (setting.value().get<bool>() ? "true" : "false") : setting.value().dump();
        response->m_SettingsVec.push_back(key);
        response->m_SettingsVec.push_back(value);
    }
    return response;
}
}

std::shared_ptr<SharedBaseResponse> PushNotificationSettingsService::DeregisterUser(const char* registerId) {
    STORE_LOCK;
    if (stub::missing(registerId)) {
        return stub::error<SharedBaseResponse>(stub::ResponseCodeRequestError, "A registration id is needed.");
    }
    json& registrations = stub::list("pushRegistrations");
    for (auto it = registrations.begin(); it != registrations.end(); ++it) {
        if (it->value("registerId", "") == registerId) {
            registrations.erase(it);
            return stub::ok<SharedBaseResponse>();
        }
    }
    return stub::error<SharedBaseResponse>(stub::ResponseCodeResourceNotFound, "No such registration.");
}

std::shared_ptr<PushNotificationSettingsResponse> PushNotificationSettingsService::GetAllPushNotificationSettings() {
    STORE_LOCK;
    std::shared_ptr<PushNotificationSettingsResponse> response = settings();
    response->m_IsCacheValid = response->m_ErrorCode == stub::ResponseCodeOk;
    return response;
}

std::shared_ptr<PushNotificationSettingsResponse> PushNotificationSettingsService::RefreshAllPushNotificationSettings() {
    STORE_LOCK;
    return settings();
}

std::shared_ptr<SharedBaseResponse> PushNotificationSettingsService::RegisterUser(const char* registerId) {
    STORE_LOCK;
    return registerDevice(stub::text(registerId), 0);
}

std::shared_ptr<SharedBaseResponse> PushNotificationSettingsService::RegisterUserForAndroid(const std::string& registerId, int type) {
    STORE_LOCK;
    return registerDevice(registerId, type);
}

std::shared_ptr<SharedBaseResponse> PushNotificationSettingsService::RegisterUserForSchool(const char* schoolId) {
    STORE_LOCK;
    if (stub::missing(schoolId)) {
        return stub::error<SharedBaseResponse>(stub::ResponseCodeRequestError, "A school id is needed.");
    }
    if (stub::find(stub::list("institutions"), schoolId) == nullptr) {
        return stub::error<SharedBaseResponse>(stub::ResponseCodeResourceNotFound, "No such school.");
    }
    return registerDevice(std::string("school:") + schoolId, 0);
}

std::shared_ptr<SharedBaseResponse> PushNotificationSettingsService::SetAllPushNotificationSettings(const std::vector<StringWrapper>& a0) {
    return stub::ok<SharedBaseResponse>();
}

} // namespace BBMobileSDK
