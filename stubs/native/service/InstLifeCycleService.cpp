// Stands in for the SDK's InstLifeCycleService (binding: com.melnofen.mobile.inst.service.BBInstLifeCycleService):
// starting the SDK loads the store (from the file the setting names); the store says whether the
// SDK runs ("sdk": {"started": ...}).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

void InstLifeCycleService::InitSDK() {
    STORE_LOCK;
    stub::store()["sdk"]["started"] = true;
}

void InstLifeCycleService::StopSDK() {
    STORE_LOCK;
    stub::store()["sdk"]["started"] = false;
}

} // namespace BBMobileSDK
