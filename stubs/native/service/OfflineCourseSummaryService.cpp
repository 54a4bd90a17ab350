// Stands in for the SDK's OfflineCourseSummaryService (binding: com.melnofen.mobile.shared.service.BBOfflineCourseSummaryService).
// The downloaded summary is the size of what the signed-in user keeps offline: every offline copy
// (a course's "offline" entries, include/Content.h) of the courses the user is enrolled in, each
// the size of its text and of its attachments' files.
#include "bbsdk/Sdk.h"
#include "Content.h"

namespace BBMobileSDK {
namespace {
long long fileSize(const json& attachment) {
    if (attachment.contains("fileSize")) {
        return attachment.value("fileSize", 0LL);
    }
    const json* file = stub::fileAt(attachment.value("docUrl", ""));
    return file != nullptr ? static_cast<long long>(file->value("content", "").size()) : 0;
}

long long keptSize(const json& item) {
    long long size = static_cast<long long>(item.value("text", "").size());
    if (item.contains("attachments") && item["attachments"].is_array()) {
        for (const json& attachment : item["attachments"]) {
            size += fileSize(attachment);
        }
    }
    return size;
}
}

std::shared_ptr<OfflineCourseSummaryResponse> OfflineCourseSummaryService::GetCourseSummaryById(const char* a0) {
    return stub::ok<OfflineCourseSummaryResponse>();
}

std::shared_ptr<OfflineDownloadedSummaryResponse> OfflineCourseSummaryService::GetDownloadedSummary() {
    STORE_LOCK;
    if (stub::myUser() == nullptr) {
        return stub::error<OfflineDownloadedSummaryResponse>(stub::ResponseCodeNeedAuthorization, "Not signed in.");
    }
    std::shared_ptr<OfflineDownloadedSummaryResponse> response = stub::ok<OfflineDownloadedSummaryResponse>();
    for (json& course : stub::list("courses")) {
        if (stub::myRole(course).empty() || !course.contains("offline") || !course["offline"].is_object()) {
            continue;
        }
        for (auto& copy : course["offline"].items()) {
            json* item = stub::findOutline(course, copy.key());
            if (item != nullptr && copy.value().value("downloadStatus", 0) == stub::DownloadSuccess) {
                response->m_Size += keptSize(*item);
            }
        }
    }
    return response;
}

} // namespace BBMobileSDK
