// Stands in for the SDK's OfflineService (binding: com.melnofen.mobile.shared.service.BBOfflineService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

bool OfflineService::CancelClearDownloadedFiles() {
    return {};
}

bool OfflineService::ClearDownloadedFiles() {
    return {};
}

void OfflineService::PauseDownloading(bool a0) {
}

void OfflineService::RegisterClearDownloadedFilesProgressCallback(std::function<void(double)> a0) {
}

void OfflineService::ResumeDownloading(bool a0) {
}

void OfflineService::UnRegisterClearDownloadedFilesProgressCallback() {
}

} // namespace BBMobileSDK
