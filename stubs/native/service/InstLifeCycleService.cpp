// Stands in for the SDK's InstLifeCycleService (binding: com.melnofen.mobile.inst.service.BBInstLifeCycleService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

void InstLifeCycleService::InitSDK() {
}

void InstLifeCycleService::StopSDK() {
}

} // namespace BBMobileSDK
