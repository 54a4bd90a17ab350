// Stands in for the SDK's SharedCourseOutlineService (binding: com.melnofen.mobile.shared.service.BBSharedCourseOutlineService):
// a course's content (its "outline" in the store) for the logged-in user enrolled in it: the
// course with its top-level items, a folder or learning module with its items, any item by id,
// and the user's marks on items (newness, expanded descriptions, opened modules). Offline
// downloads are another job's (not yet: they do nothing and report nothing).
#include "bbsdk/Sdk.h"
#include "Courses.h"

namespace BBMobileSDK {
namespace {
std::function<void(std::shared_ptr<BBMobileSDK::CourseDownloadProgressResponse>)> courseProgress;
std::function<void(std::shared_ptr<BBMobileSDK::CourseOutlineDownloadProgressResponse>)> outlineProgress;

// The course the user may read, or the error to answer with.
json* readableCourse(const std::string& courseId, int& code, std::string& message) {
    if (stub::myUser() == nullptr) {
        code = stub::ResponseCodeNeedAuthorization;
        message = "Not signed in.";
        return nullptr;
    }
    if (courseId.empty()) {
        code = stub::ResponseCodeRequestError;
        message = "A course id is needed.";
        return nullptr;
    }
    json* course = stub::find(stub::list("courses"), courseId);
    if (course == nullptr || stub::myRole(*course).empty()) {
        code = stub::ResponseCodeResourceNotFound;
        message = "No such course.";
        return nullptr;
    }
    return course;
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

// Sets a mark on one item (or on every item when objectId is empty).
std::shared_ptr<SharedBaseResponse> mark(const char* courseId, const char* objectId, const char* key, bool value) {
    int code = 0;
    std::string message;
    json* course = readableCourse(stub::text(courseId), code, message);
    if (course == nullptr) {
        return stub::error<SharedBaseResponse>(code, message);
    }
    if (stub::missing(objectId)) {
        std::function<void(json&)> all = [&](json& items) {
            for (json& item : items) {
                item[key] = value;
                if (item.contains("items")) all(item["items"]);
            }
        };
        all((*course)["outline"]);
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
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<OfflineCourseOutlineResponse> SharedCourseOutlineService::DeleteCourseOutline(const char* courseId, const char* outlineId) {
    return stub::ok<OfflineCourseOutlineResponse>();
}

std::vector<OfflineCourseOutlineResponse> SharedCourseOutlineService::DeleteCourseOutlineBatch(const char* courseId,
        const std::vector<StringWrapper>& outlineIds) {
    return {};
}

void SharedCourseOutlineService::DownloadCourse(const char* courseId, bool isDownloadAttachments, bool isAutoResume) {
}

void SharedCourseOutlineService::DownloadCourseOutline(const char* courseId, const char* outlineId, int deviceType, bool isDownloadAttachments) {
}

void SharedCourseOutlineService::DownloadCourseOutlineBatch(const std::vector<CourseOutlineDownloadRequester>& items) {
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

// A link to another item of the course (linkRef: that item's id).
std::shared_ptr<CourseOutlineObjectResponse> SharedCourseOutlineService::SearchCourseLinkReferenceObjectFromCache(const char* courseId,
        const char* linkRef) {
    STORE_LOCK;
    return outlineObject(stub::text(courseId), stub::text(linkRef), true);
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
