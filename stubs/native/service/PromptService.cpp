// Stands in for the SDK's PromptService (binding: com.melnofen.mobile.shared.service.BBPromptService):
// dismissing the review prompt withdraws it (store "reviewPromptAvailable", which the timelines
// read).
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
    return stub::ok<PromptResponse>();
}

} // namespace BBMobileSDK
