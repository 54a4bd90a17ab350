// Stands in for the SDK's FTUEService (binding: com.melnofen.mobile.shared.service.BBFTUEService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<FTUEStateResponse> FTUEService::GetFTUEState(const char* a0) {
    return stub::ok<FTUEStateResponse>();
}

std::shared_ptr<SharedBaseResponse> FTUEService::SetFTUEState() {
    return stub::ok<SharedBaseResponse>();
}

} // namespace BBMobileSDK
