// Stands in for the SDK's FTUEService (binding: com.melnofen.mobile.shared.service.BBFTUEService):
// whether the logged-in user still has to see the first-use tour of this version (the user's
// "ftueShownVersion").
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

// State true: the tour of this version has not been shown to the user.
std::shared_ptr<FTUEStateResponse> FTUEService::GetFTUEState(const char* version) {
    STORE_LOCK;
    json* user = stub::myUser();
    if (user == nullptr) {
        return stub::error<FTUEStateResponse>(stub::ResponseCodeNeedAuthorization, "Not signed in.");
    }
    std::shared_ptr<FTUEStateResponse> response = stub::ok<FTUEStateResponse>();
    response->m_State = user->value("ftueShownVersion", "") != stub::text(version);
    if (response->m_State) {
        (*user)["ftueVersion"] = stub::text(version);
    }
    return response;
}

// Marks the tour last asked about as shown.
std::shared_ptr<SharedBaseResponse> FTUEService::SetFTUEState() {
    STORE_LOCK;
    json* user = stub::myUser();
    if (user == nullptr) {
        return stub::error<SharedBaseResponse>(stub::ResponseCodeNeedAuthorization, "Not signed in.");
    }
    (*user)["ftueShownVersion"] = user->value("ftueVersion", "");
    return stub::ok<SharedBaseResponse>();
}

} // namespace BBMobileSDK
