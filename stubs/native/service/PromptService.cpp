// Stands in for the SDK's PromptService (binding: com.melnofen.mobile.shared.service.BBPromptService):
// whether the app may ask for a review (store "reviewPromptAvailable", also in the timelines);
// dismissing it withdraws it.
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<SharedBaseResponse> PromptService::DismissPrompt() {
    STORE_LOCK;
    if (stub::myUser() == nullptr) {
        return stub::error<SharedBaseResponse>(stub::ResponseCodeNeedAuthorization, "Not signed in.");
    }
    stub::store()["reviewPromptAvailable"] = false;
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<PromptResponse> PromptService::GetMyPrompt() {
    STORE_LOCK;
    if (stub::myUser() == nullptr) {
        return stub::error<PromptResponse>(stub::ResponseCodeNeedAuthorization, "Not signed in.");
    }
    std::shared_ptr<PromptResponse> response = stub::ok<PromptResponse>();
    response->m_IsPromptAvailable = stub::store().value("reviewPromptAvailable", false);
    return response;
}

} // namespace BBMobileSDK
