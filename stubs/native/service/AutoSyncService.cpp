// Stands in for the SDK's AutoSyncService (binding: com.melnofen.mobile.shared.service.BBAutoSyncService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

void AutoSyncService::Cancel() {
}

} // namespace BBMobileSDK
