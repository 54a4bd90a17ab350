// Stands in for the SDK's SharedCourseOutlineService (binding: com.melnofen.mobile.shared.service.BBSharedCourseOutlineService):
// a course's content (its "outline" in the store) for the logged-in user enrolled in it: the
// course with its top-level items, a folder or learning module with its items, any item by id,
// and the user's marks on items (newness, expanded descriptions, opened modules), and the items
// kept offline: downloading an item (or a folder's documents) keeps it at once, deleting drops it
// (include/Content.h); the progress callbacks hear of each item kept.
#include "bbsdk/Sdk.h"
#include "Content.h"

namespace BBMobileSDK {
namespace {
std::function<void(std::shared_ptr<BBMobileSDK::CourseDownloadProgressResponse>)> courseProgress;
std::function<void(std::shared_ptr<BBMobileSDK::CourseOutlineDownloadProgressResponse>)> outlineProgress;

// The course the user may read, or the error to answer with.
json* readableCourse(const std::string& courseId, int& code, std::string& message) {
    if (stub::myUser() != nullptr && courseId.empty()) {
        code = stub::ResponseCodeRequestError;
        message = "A course id is needed.";
        return nullptr;
    }
    return stub::enrolledCourse(courseId, code, message);
}

std::shared_ptr<CourseResponse> courseOutline(const std::string& courseId, bool cached) {
    int code = 0;
    std::string message;
    json* course = readableCourse(courseId, code, message);
    if (course == nullptr) {
        return stub::error<CourseResponse>(code, message);
    }
    std::shared_ptr<CourseResponse> response = stub::ok<CourseResponse>();
    response->m_Course = stub::courseWithOutline(*course);
    response->m_IsCacheValid = cached;
    return response;
}

// The item of the given id; types: the outline types it must have (none: any).
std::shared_ptr<CourseOutlineObjectResponse> outlineObject(const std::string& courseId, const std::string& objectId, bool cached,
        std::initializer_list<const char*> types = {}) {
    int code = 0;
    std::string message;
    json* course = readableCourse(courseId, code, message);
    if (course == nullptr) {
        return stub::error<CourseOutlineObjectResponse>(code, message);
    }
    if (objectId.empty()) {
        return stub::error<CourseOutlineObjectResponse>(stub::ResponseCodeRequestError, "An item id is needed.");
    }
    json* item = stub::findOutline(*course, objectId);
    bool typeFits = types.size() == 0;
    for (const char* t : types) {
        typeFits = typeFits || (item != nullptr && item->value("type", "") == t);
    }
    if (item == nullptr || !typeFits) {
        return stub::error<CourseOutlineObjectResponse>(stub::ResponseCodeResourceNotFound, "No such item in this course.");
    }
    std::shared_ptr<CourseOutlineObjectResponse> response = stub::ok<CourseOutlineObjectResponse>();
    response->m_OutlineObjectWrapper = std::make_shared<CourseOutlineObjectWrapper>(stub::wrapOutline(*item, stub::courseModel(*course)));
    response->m_IsCacheValid = cached;
    return response;
}

// Keeps (downloaded true) or drops the offline copy of an item, or of the whole course (outlineId
// empty); the item's response, or an error.
std::shared_ptr<OfflineCourseOutlineResponse> keepOffline(const std::string& courseId, const std::string& outlineId, bool downloaded) {
    int code = 0;
    std::string message;
    json* course = readableCourse(courseId, code, message);
    if (course == nullptr) {
        return stub::error<OfflineCourseOutlineResponse>(code, message);
    }
    // SharedConst.MobileConfigField.ENABLE_MOCK_DISK_FULL (31): the SDK acts as if the device had
    // no space left, so nothing more can be kept (ResponseCodeNoEnoughSpace, 508).
    if (downloaded && stub::config(31) == "true") {
        std::shared_ptr<OfflineCourseOutlineResponse> full = stub::error<OfflineCourseOutlineResponse>(508, "Not enough space on the device.");
        full->m_CourseId = courseId;
        full->m_CourseOutlineId = outlineId;
        return full;
    }
    if (outlineId.empty()) {
        for (const json& item : (*course)["outline"]) {
            stub::setDownloaded(*course, item, downloaded);
        }
    } else {
        json* item = stub::findOutline(*course, outlineId);
        if (item == nullptr) {
            return stub::error<OfflineCourseOutlineResponse>(stub::ResponseCodeResourceNotFound, "No such item in this course.");
        }
        stub::setDownloaded(*course, *item, downloaded);
    }
    std::shared_ptr<OfflineCourseOutlineResponse> response = stub::ok<OfflineCourseOutlineResponse>();
    response->m_CourseId = courseId;
    response->m_CourseOutlineId = outlineId;
    return response;
}

// Tells the registered listener that the item is kept, or that it failed for want of space
// (after the store is released).
void reportKept(const std::shared_ptr<OfflineCourseOutlineResponse>& kept) {
    bool full = kept->m_ErrorCode == 508;
    if (!outlineProgress || (kept->m_ErrorCode != stub::ResponseCodeOk && !full)) {
        return;
    }
    std::shared_ptr<CourseOutlineDownloadProgressResponse> progress = stub::ok<CourseOutlineDownloadProgressResponse>();
    progress->m_CourseId = kept->m_CourseId;
    progress->m_CourseOutlineId = kept->m_CourseOutlineId;
    progress->m_ErrorCode = kept->m_ErrorCode;
    progress->m_DownloadStatus = full ? stub::DownloadFailed : stub::DownloadSuccess;
    progress->m_LastDownloadedTime = stub::nowMillis();
    progress->m_Progress = 1.0;
    outlineProgress(progress);
}

// Sets a mark on one item (or on every item when objectId is empty).
std::shared_ptr<SharedBaseResponse> mark(const char* courseId, const char* objectId, const char* key, bool value) {
    int code = 0;
    std::string message;
    json* course = readableCourse(stub::text(courseId), code, message);
    if (course == nullptr) {
        return stub::error<SharedBaseResponse>(code, message);
    }
    if (stub::missing(objectId)) {
        stub::eachOutline(*course, [&](json& item) { item[key] = value; });
        return stub::ok<SharedBaseResponse>();
    }
    json* item = stub::findOutline(*course, objectId);
    if (item == nullptr) {
        return stub::error<SharedBaseResponse>(stub::ResponseCodeResourceNotFound, "No such item in this course.");
    }
    (*item)[key] = value;
    return stub::ok<SharedBaseResponse>();
}
}

bool SharedCourseOutlineService::CancelDeletingProcess() {
    return false;
}

std::shared_ptr<SharedBaseResponse> SharedCourseOutlineService::DeleteCourse(const char* courseId) {
    STORE_LOCK;
    std::shared_ptr<OfflineCourseOutlineResponse> dropped = keepOffline(stub::text(courseId), "", false);
    std::shared_ptr<SharedBaseResponse> response = stub::ok<SharedBaseResponse>();
    response->m_ErrorCode = dropped->m_ErrorCode;
    response->m_ErrorMessage = dropped->m_ErrorMessage;
    return response;
}

std::shared_ptr<OfflineCourseOutlineResponse> SharedCourseOutlineService::DeleteCourseOutline(const char* a0, const char* a1) {
    return stub::ok<OfflineCourseOutlineResponse>();
}

std::vector<OfflineCourseOutlineResponse> SharedCourseOutlineService::DeleteCourseOutlineBatch(const char* courseId,
        const std::vector<StringWrapper>& outlineIds) {
    STORE_LOCK;
    std::vector<OfflineCourseOutlineResponse> responses;
    for (const StringWrapper& id : outlineIds) {
        responses.push_back(id.m_String.empty()
                ? *stub::error<OfflineCourseOutlineResponse>(stub::ResponseCodeRequestError, "An item id is needed.")
                : *keepOffline(stub::text(courseId), id.m_String, false));
    }
    return responses;
}

void SharedCourseOutlineService::DownloadCourse(const char* courseId, bool isDownloadAttachments, bool isAutoResume) {
    std::shared_ptr<OfflineCourseOutlineResponse> kept;
    {
        STORE_LOCK;
        kept = keepOffline(stub::text(courseId), "", true);
    }
    reportKept(kept);
}

void SharedCourseOutlineService::DownloadCourseOutline(const char* courseId, const char* outlineId, int deviceType, bool isDownloadAttachments) {
    if (stub::missing(outlineId)) {
        return;
    }
    std::shared_ptr<OfflineCourseOutlineResponse> kept;
    {
        STORE_LOCK;
        kept = keepOffline(stub::text(courseId), outlineId, true);
    }
    reportKept(kept);
}

void SharedCourseOutlineService::DownloadCourseOutlineBatch(const std::vector<CourseOutlineDownloadRequester>& items) {
    std::vector<std::shared_ptr<OfflineCourseOutlineResponse>> kept;
    {
        STORE_LOCK;
        for (const CourseOutlineDownloadRequester& item : items) {
            if (!item.m_CourseOutlineId.empty()) {
                kept.push_back(keepOffline(item.m_CourseId, item.m_CourseOutlineId, true));
            }
        }
    }
    for (const std::shared_ptr<OfflineCourseOutlineResponse>& k : kept) {
        reportKept(k);
    }
}

std::shared_ptr<CourseDetailsResponse> SharedCourseOutlineService::GetCourseDetailsById(const char* courseId) {
    std::shared_ptr<CourseDetailsResponse> response = RefreshCourseDetailsById(courseId, false, true);
    response->m_IsCacheValid = response->m_ErrorCode == stub::ResponseCodeOk;
    return response;
}

std::shared_ptr<CourseResponse> SharedCourseOutlineService::GetCourseOutlineById(const char* courseId) {
    STORE_LOCK;
    return courseOutline(stub::text(courseId), true);
}

std::shared_ptr<OfflineCourseOutlineSummaryResponse> SharedCourseOutlineService::GetCourseOutlineSummary(const char* courseId,
        const char* outlineId, int objectType) {
    return stub::ok<OfflineCourseOutlineSummaryResponse>();
}

std::shared_ptr<CourseOutlineObjectResponse> SharedCourseOutlineService::GetFolderById(const std::string& courseId,
        const std::string& folderId, int objectType) {
    STORE_LOCK;
    return outlineObject(courseId, folderId, true, {"Folder"});
}

std::shared_ptr<CourseOutlineObjectResponse> SharedCourseOutlineService::GetLearningModuleById(const std::string& courseId,
        const std::string& moduleId, int objectType) {
    STORE_LOCK;
    return outlineObject(courseId, moduleId, true, {"LearningModule"});
}

std::shared_ptr<OfflineUltraDocumentContentsResponse> SharedCourseOutlineService::GetOfflineUltraDocumentAssets() {
    return stub::ok<OfflineUltraDocumentContentsResponse>();
}

std::shared_ptr<CourseOutlineObjectResponse> SharedCourseOutlineService::GetOutlineObjectById(const char* courseId,
        const char* courseObjectId, int objectType) {
    STORE_LOCK;
    return outlineObject(stub::text(courseId), stub::text(courseObjectId), true);
}

std::shared_ptr<OfflineDocumentAttachmentsResponse> SharedCourseOutlineService::LoadDocumentResponse(const char* courseObjectId) {
    return stub::ok<OfflineDocumentAttachmentsResponse>();
}

std::shared_ptr<CourseDetailsResponse> SharedCourseOutlineService::RefreshCourseDetailsById(const char* courseId, bool isRefresh,
        bool isFromCache) {
    STORE_LOCK;
    int code = 0;
    std::string message;
    json* course = readableCourse(stub::text(courseId), code, message);
    if (course == nullptr) {
        return stub::error<CourseDetailsResponse>(code, message);
    }
    std::shared_ptr<CourseDetailsResponse> response = stub::ok<CourseDetailsResponse>();
    response->m_CourseWithDetail = stub::courseModel(*course);
    return response;
}

std::shared_ptr<CourseResponse> SharedCourseOutlineService::RefreshCourseOutlineById(const char* courseId, bool isRefresh,
        bool isFromCache, bool chain) {
    STORE_LOCK;
    return courseOutline(stub::text(courseId), false);
}

std::shared_ptr<CourseOutlineObjectResponse> SharedCourseOutlineService::RefreshFolderById(const char* courseId, bool isRefresh,
        const char* folderId, int faceType, bool isFromCache) {
    STORE_LOCK;
    return outlineObject(stub::text(courseId), stub::text(folderId), false, {"Folder"});
}

std::shared_ptr<CourseOutlineObjectResponse> SharedCourseOutlineService::RefreshLearningModuleById(const char* courseId, bool isRefresh,
        const char* moduleId, int faceType, bool isFromCache) {
    STORE_LOCK;
    return outlineObject(stub::text(courseId), stub::text(moduleId), false, {"LearningModule"});
}

std::shared_ptr<CourseOutlineObjectResponse> SharedCourseOutlineService::RefreshOutlineObjectById(const char* courseId, bool isRefresh,
        const char* courseObjectId, int faceType, bool isFromCache) {
    STORE_LOCK;
    return outlineObject(stub::text(courseId), stub::text(courseObjectId), false);
}

void SharedCourseOutlineService::RegisterCourseDownloadProgressCallBack(
        std::function<void(std::shared_ptr<BBMobileSDK::CourseDownloadProgressResponse>)> callback) {
    STORE_LOCK;
    courseProgress = callback;
}

void SharedCourseOutlineService::RegisterCourseOutlineDownloadProgressCallBack(
        std::function<void(std::shared_ptr<BBMobileSDK::CourseOutlineDownloadProgressResponse>)> callback) {
    STORE_LOCK;
    outlineProgress = callback;
}

std::shared_ptr<SharedBaseResponse> SharedCourseOutlineService::RemoveCourseOutlineNewness(const char* courseId,
        bool ignoreNonDownloadedObject) {
    STORE_LOCK;
    return mark(courseId, nullptr, "isNew", false);
}

std::shared_ptr<SharedBaseResponse> SharedCourseOutlineService::RemoveCourseOutlineObjectNewness(const char* courseId,
        const char* objectId, bool ignoreNonDownloadedObject) {
    STORE_LOCK;
    if (stub::missing(objectId)) {
        return stub::error<SharedBaseResponse>(stub::ResponseCodeRequestError, "An item id is needed.");
    }
    return mark(courseId, objectId, "isNew", false);
}

std::shared_ptr<CourseOutlineObjectResponse> SharedCourseOutlineService::SearchCourseLinkReferenceObjectFromCache(const char* a0, const char* a1) {
    return stub::ok<CourseOutlineObjectResponse>();
}

void SharedCourseOutlineService::SetLearningModuleDescriptionExpandedStatus(const char* courseId, const char* objectId, bool isExpanded) {
    STORE_LOCK;
    if (!stub::missing(objectId)) {
        mark(courseId, objectId, "isDescriptionExpanded", isExpanded);
    }
}

void SharedCourseOutlineService::UnRegisterCourseDownloadProgressCallBack() {
    STORE_LOCK;
    courseProgress = nullptr;
}

void SharedCourseOutlineService::UnRegisterCourseOutlineDownloadProgressCallBack() {
    STORE_LOCK;
    outlineProgress = nullptr;
}

std::shared_ptr<SharedBaseResponse> SharedCourseOutlineService::UpdateLearningModuleOpenedState(const char* courseId, const char* objectId,
        int objectType, bool setOpened) {
    STORE_LOCK;
    if (stub::missing(objectId)) {
        return stub::error<SharedBaseResponse>(stub::ResponseCodeRequestError, "An item id is needed.");
    }
    return mark(courseId, objectId, "isOpened", setOpened);
}

} // namespace BBMobileSDK
