// Stands in for the SDK's OfflineCourseMetaDataService (binding: com.melnofen.mobile.shared.service.BBOfflineCourseMetaDataService):
// the offline state of a course's items (include/Content.h): which can be kept offline, which are
// kept, how many items a folder holds; the whole course, one level of it, or (asked to update the
// download states) the items whose download failed.
#include "bbsdk/Sdk.h"
#include "Content.h"

namespace BBMobileSDK {
namespace {
std::shared_ptr<OfflineCourseMetaDataSummaryResponse> summary(const char* courseId, const std::string& parent, bool failedOnly) {
    int code = 0;
    std::string message;
    json* course = stub::enrolledCourse(stub::text(courseId), code, message);
    if (course == nullptr) {
        return stub::error<OfflineCourseMetaDataSummaryResponse>(code, message);
    }
    std::shared_ptr<OfflineCourseMetaDataSummaryResponse> response = stub::ok<OfflineCourseMetaDataSummaryResponse>();
    bool anyKept = false, allKept = true;
    for (const OfflineCourseMetaData& m : stub::offlineMetaData(*course, "*")) {
        if (m.m_OfflineAvailable && m.m_CourseOutlineType == 0) {
            anyKept = anyKept || m.m_DownloadStatus == stub::DownloadSuccess;
            allKept = allKept && m.m_DownloadStatus == stub::DownloadSuccess;
        }
    }
    for (const OfflineCourseMetaData& m : stub::offlineMetaData(*course, parent)) {
        bool failed = m.m_DownloadStatus == stub::DownloadFailed || m.m_DownloadStatus == stub::DownloadUpdateError;
        if (!failedOnly || failed) {
            response->m_OfflineCourseMetaDatas.push_back(m);
        }
    }
    response->m_IsCourseRemovable = anyKept;
    response->m_IsFullCourseDownloaded = anyKept && allKept;
    return response;
}
}

std::shared_ptr<OfflineCourseMetaDataSummaryResponse> OfflineCourseMetaDataService::GetCourseMetaDataSummary(const char* courseId,
        bool updateDownloadStatus) {
    STORE_LOCK;
    return summary(courseId, "*", updateDownloadStatus);
}

std::shared_ptr<OfflineCourseMetaDataSummaryResponse> OfflineCourseMetaDataService::GetCourseMetaDataSummaryByLevel(const char* courseId,
        const char* level) {
    STORE_LOCK;
    return summary(courseId, stub::text(level), false);
}

std::shared_ptr<OfflineMetaDataResponse> OfflineCourseMetaDataService::RefreshMetaDataById(const char* a0, bool a1) {
    return stub::ok<OfflineMetaDataResponse>();
}

} // namespace BBMobileSDK
