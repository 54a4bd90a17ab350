// Stands in for the SDK's SharedCourseOutlineService (binding: com.melnofen.mobile.shared.service.BBSharedCourseOutlineService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

bool SharedCourseOutlineService::CancelDeletingProcess() {
    return {};
}

std::shared_ptr<SharedBaseResponse> SharedCourseOutlineService::DeleteCourse(const char* a0) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<OfflineCourseOutlineResponse> SharedCourseOutlineService::DeleteCourseOutline(const char* a0, const char* a1) {
    return stub::ok<OfflineCourseOutlineResponse>();
}

std::vector<OfflineCourseOutlineResponse> SharedCourseOutlineService::DeleteCourseOutlineBatch(const char* a0, const std::vector<StringWrapper>& a1) {
    return {};
}

void SharedCourseOutlineService::DownloadCourse(const char* a0, bool a1, bool a2) {
}

void SharedCourseOutlineService::DownloadCourseOutline(const char* a0, const char* a1, int a2, bool a3) {
}

void SharedCourseOutlineService::DownloadCourseOutlineBatch(const std::vector<CourseOutlineDownloadRequester>& a0) {
}

std::shared_ptr<CourseDetailsResponse> SharedCourseOutlineService::GetCourseDetailsById(const char* a0) {
    return stub::ok<CourseDetailsResponse>();
}

std::shared_ptr<CourseResponse> SharedCourseOutlineService::GetCourseOutlineById(const char* a0) {
    return stub::ok<CourseResponse>();
}

std::shared_ptr<OfflineCourseOutlineSummaryResponse> SharedCourseOutlineService::GetCourseOutlineSummary(const char* a0, const char* a1, int a2) {
    return stub::ok<OfflineCourseOutlineSummaryResponse>();
}

std::shared_ptr<CourseOutlineObjectResponse> SharedCourseOutlineService::GetFolderById(const std::string& a0, const std::string& a1, int a2) {
    return stub::ok<CourseOutlineObjectResponse>();
}

std::shared_ptr<CourseOutlineObjectResponse> SharedCourseOutlineService::GetLearningModuleById(const std::string& a0, const std::string& a1, int a2) {
    return stub::ok<CourseOutlineObjectResponse>();
}

std::shared_ptr<OfflineUltraDocumentContentsResponse> SharedCourseOutlineService::GetOfflineUltraDocumentAssets() {
    return stub::ok<OfflineUltraDocumentContentsResponse>();
}

std::shared_ptr<CourseOutlineObjectResponse> SharedCourseOutlineService::GetOutlineObjectById(const char* a0, const char* a1, int a2) {
    return stub::ok<CourseOutlineObjectResponse>();
}

std::shared_ptr<OfflineDocumentAttachmentsResponse> SharedCourseOutlineService::LoadDocumentResponse(const char* a0) {
    return stub::ok<OfflineDocumentAttachmentsResponse>();
}

std::shared_ptr<CourseDetailsResponse> SharedCourseOutlineService::RefreshCourseDetailsById(const char* a0, bool a1, bool a2) {
    return stub::ok<CourseDetailsResponse>();
}

std::shared_ptr<CourseResponse> SharedCourseOutlineService::RefreshCourseOutlineById(const char* a0, bool a1, bool a2, bool a3) {
    return stub::ok<CourseResponse>();
}

std::shared_ptr<CourseOutlineObjectResponse> SharedCourseOutlineService::RefreshFolderById(const char* a0, bool a1, const char* a2, int a3, bool a4) {
    return stub::ok<CourseOutlineObjectResponse>();
}

std::shared_ptr<CourseOutlineObjectResponse> SharedCourseOutlineService::RefreshLearningModuleById(const char* a0, bool a1, const char* a2, int a3, bool a4) {
    return stub::ok<CourseOutlineObjectResponse>();
}

std::shared_ptr<CourseOutlineObjectResponse> SharedCourseOutlineService::RefreshOutlineObjectById(const char* a0, bool a1, const char* a2, int a3, bool a4) {
    return stub::ok<CourseOutlineObjectResponse>();
}

void SharedCourseOutlineService::RegisterCourseDownloadProgressCallBack(std::function<void(std::shared_ptr<BBMobileSDK::CourseDownloadProgressResponse>)> a0) {
}

void SharedCourseOutlineService::RegisterCourseOutlineDownloadProgressCallBack(std::function<void(std::shared_ptr<BBMobileSDK::CourseOutlineDownloadProgressResponse>)> a0) {
}

std::shared_ptr<SharedBaseResponse> SharedCourseOutlineService::RemoveCourseOutlineNewness(const char* a0, bool a1) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<SharedBaseResponse> SharedCourseOutlineService::RemoveCourseOutlineObjectNewness(const char* a0, const char* a1, bool a2) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<CourseOutlineObjectResponse> SharedCourseOutlineService::SearchCourseLinkReferenceObjectFromCache(const char* a0, const char* a1) {
    return stub::ok<CourseOutlineObjectResponse>();
}

void SharedCourseOutlineService::SetLearningModuleDescriptionExpandedStatus(const char* a0, const char* a1, bool a2) {
}

void SharedCourseOutlineService::UnRegisterCourseDownloadProgressCallBack() {
}

void SharedCourseOutlineService::UnRegisterCourseOutlineDownloadProgressCallBack() {
}

std::shared_ptr<SharedBaseResponse> SharedCourseOutlineService::UpdateLearningModuleOpenedState(const char* a0, const char* a1, int a2, bool a3) {
    return stub::ok<SharedBaseResponse>();
}

} // namespace BBMobileSDK
