// Stands in for the SDK's OfflineService (binding: com.melnofen.mobile.shared.service.BBOfflineService).
// Clearing the downloaded files drops every offline copy (a course's "offline" entries,
// include/Content.h) of the signed-in user's courses; it finishes before it returns, so there is
// never a clear left to cancel.
#include "bbsdk/Sdk.h"
#include "Content.h"

namespace BBMobileSDK {

bool OfflineService::CancelClearDownloadedFiles() {
    return false;
}

bool OfflineService::ClearDownloadedFiles() {
    STORE_LOCK;
    if (stub::myUser() == nullptr) {
        return false;
    }
    for (json& course : stub::list("courses")) {
        if (!stub::myRole(course).empty()) {
            course.erase("offline");
        }
    }
    return true;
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
