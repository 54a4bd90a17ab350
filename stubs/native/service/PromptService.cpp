// Stands in for the SDK's PromptService (binding: com.melnofen.mobile.shared.service.BBPromptService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<SharedBaseResponse> PromptService::DismissPrompt() {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<PromptResponse> PromptService::GetMyPrompt() {
    return stub::ok<PromptResponse>();
}

} // namespace BBMobileSDK
