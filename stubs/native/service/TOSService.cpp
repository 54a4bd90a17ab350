// Stands in for the SDK's TOSService (binding: com.melnofen.mobile.shared.service.BBTOSService): the
// terms-of-use version the device agreed to (store "tos": {"agreedVersion": n}), compared with the
// version the app embeds (SharedConst.TOSAgreementState bits).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {
namespace {
const int AGREED_IN_OLDER_VERSION = 1;
const int AGREED_CURRENT_VERSION = 2;
const int AGREED_IN_NEWER_VERSION = 4;
}

std::shared_ptr<TOSAgreementStateResponse> TOSService::GetTOSAgreeementState(int version) {
    STORE_LOCK;
    std::shared_ptr<TOSAgreementStateResponse> response = stub::ok<TOSAgreementStateResponse>();
    json& tos = stub::store()["tos"];
    if (tos.is_object() && tos.contains("agreedVersion")) {
        int agreed = tos["agreedVersion"].get<int>();
        response->m_LatestAgreeVersion = agreed;
        response->m_State = agreed == version ? AGREED_CURRENT_VERSION
                : agreed > version ? AGREED_IN_NEWER_VERSION : AGREED_IN_OLDER_VERSION;
    }
    return response;
}

// Accepting records the version; declining withdraws an agreement to that version.
std::shared_ptr<SharedBaseResponse> TOSService::SetTOSAgreementState(int version, bool accept) {
    STORE_LOCK;
    json& tos = stub::store()["tos"];
    if (!tos.is_object()) {
        tos = json::object();
    }
    if (accept) {
        tos["agreedVersion"] = version;
    } else if (tos.value("agreedVersion", -1) == version) {
        tos.erase("agreedVersion");
    }
    return stub::ok<SharedBaseResponse>();
}

} // namespace BBMobileSDK
