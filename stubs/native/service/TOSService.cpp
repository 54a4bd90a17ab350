// Stands in for the SDK's TOSService (binding: com.melnofen.mobile.shared.service.BBTOSService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<TOSAgreementStateResponse> TOSService::GetTOSAgreeementState(int a0) {
    return stub::ok<TOSAgreementStateResponse>();
}

std::shared_ptr<SharedBaseResponse> TOSService::SetTOSAgreementState(int a0, bool a1) {
    return stub::ok<SharedBaseResponse>();
}

} // namespace BBMobileSDK
