// Stands in for the SDK's SharedCourseWorkService (binding: com.melnofen.mobile.shared.service.BBSharedCourseWorkService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<SubmissionResponse> SharedCourseWorkService::CheckPassword(const char* a0, const char* a1, const char* a2, bool a3, bool a4) {
    return stub::ok<SubmissionResponse>();
}

std::shared_ptr<SharedBaseResponse> SharedCourseWorkService::DeleteCourseContent(const char* a0, bool a1, const char* a2, bool a3) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<CourseWorkResponse> SharedCourseWorkService::GetCourseWorkById(const char* a0, const char* a1, int a2) {
    return stub::ok<CourseWorkResponse>();
}

std::shared_ptr<SubmissionResponse> SharedCourseWorkService::GetSubmissionById(const char* a0, const char* a1, int a2, const char* a3) {
    return stub::ok<SubmissionResponse>();
}

std::shared_ptr<CourseWorkResponse> SharedCourseWorkService::RefreshCourseWorkById(const char* a0, bool a1, const char* a2, int a3, bool a4) {
    return stub::ok<CourseWorkResponse>();
}

std::shared_ptr<SubmissionResponse> SharedCourseWorkService::RefreshSubmissionById(const char* a0, bool a1, const char* a2, int a3, const char* a4, bool a5) {
    return stub::ok<SubmissionResponse>();
}

std::shared_ptr<SubmissionResponse> SharedCourseWorkService::RefreshSubmissionById(const char* a0, bool a1, const char* a2, int a3, const char* a4, const char* a5, bool a6) {
    return stub::ok<SubmissionResponse>();
}

std::shared_ptr<CourseWorkResponse> SharedCourseWorkService::UpdateCourseAssesmentSettings(const char* a0, bool a1, const char* a2, CourseWorkResponse* a3) {
    return stub::ok<CourseWorkResponse>();
}

} // namespace BBMobileSDK
