// Stands in for the SDK's SharedCourseWorkService (binding: com.melnofen.mobile.shared.service.BBSharedCourseWorkService):
// an item of a course's content as course work (with its settings: visibility, due date,
// description, attempts), the instructor's changes to those settings, and deleting an item.
// Submissions are another job's (not yet: they answer an empty OK).
#include "bbsdk/Sdk.h"
#include "Content.h"
#include <climits>

namespace BBMobileSDK {
namespace {
std::shared_ptr<CourseWorkResponse> courseWorkById(const char* courseId, const char* contentId, bool cached) {
    int code = 0;
    std::string message;
    json* course = stub::enrolledCourse(stub::text(courseId), code, message);
    if (course == nullptr) {
        return stub::error<CourseWorkResponse>(code, message);
    }
    json* item = stub::missing(contentId) ? nullptr : stub::findOutline(*course, contentId);
    if (item == nullptr) {
        return stub::error<CourseWorkResponse>(stub::ResponseCodeResourceNotFound, "No such item in this course.");
    }
    std::shared_ptr<CourseWorkResponse> response = stub::ok<CourseWorkResponse>();
    response->m_CourseWork = stub::courseWork(*item, *course);
    response->m_IsCacheValid = cached;
    return response;
}
}

std::shared_ptr<SubmissionResponse> SharedCourseWorkService::CheckPassword(const char* a0, const char* a1, const char* a2, bool a3, bool a4) {
    return stub::ok<SubmissionResponse>();
}

// Deletes the item (and what it holds) from the course; only its instructors may.
std::shared_ptr<SharedBaseResponse> SharedCourseWorkService::DeleteCourseContent(const char* courseId, bool refreshCache,
        const char* contentId, bool recursiveDelete) {
    STORE_LOCK;
    int code = 0;
    std::string message;
    json* course = stub::enrolledCourse(stub::text(courseId), code, message);
    if (course == nullptr) {
        return stub::error<SharedBaseResponse>(code, message);
    }
    if (!stub::teaches(*course)) {
        return stub::error<SharedBaseResponse>(stub::ResponseCodeInvalidRole, "Only the course's instructors can delete its content.");
    }
    if (stub::missing(contentId) || !stub::removeOutline(*course, contentId)) {
        return stub::error<SharedBaseResponse>(stub::ResponseCodeResourceNotFound, "No such item in this course.");
    }
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<CourseWorkResponse> SharedCourseWorkService::GetCourseWorkById(const char* courseId, const char* courseWorkId, int loadField) {
    STORE_LOCK;
    return courseWorkById(courseId, courseWorkId, true);
}

std::shared_ptr<SubmissionResponse> SharedCourseWorkService::GetSubmissionById(const char* a0, const char* a1, int a2, const char* a3) {
    return stub::ok<SubmissionResponse>();
}

std::shared_ptr<CourseWorkResponse> SharedCourseWorkService::RefreshCourseWorkById(const char* courseId, bool isRefresh,
        const char* courseWorkId, int loadField, bool isFromCache) {
    STORE_LOCK;
    return courseWorkById(courseId, courseWorkId, false);
}

std::shared_ptr<SubmissionResponse> SharedCourseWorkService::RefreshSubmissionById(const char* a0, bool a1, const char* a2, int a3, const char* a4, bool a5) {
    return stub::ok<SubmissionResponse>();
}

std::shared_ptr<SubmissionResponse> SharedCourseWorkService::RefreshSubmissionById(const char* a0, bool a1, const char* a2, int a3, const char* a4, const char* a5, bool a6) {
    return stub::ok<SubmissionResponse>();
}

// Keeps the instructor's settings of the item: title, description (a document's text), visibility,
// due date (Long.MAX_VALUE: none) and, for tests and assignments, the attempts allowed.
std::shared_ptr<CourseWorkResponse> SharedCourseWorkService::UpdateCourseAssesmentSettings(const char* courseId, bool refreshCache,
        const char* contentId, CourseWorkResponse* request) {
    STORE_LOCK;
    int code = 0;
    std::string message;
    json* course = stub::enrolledCourse(stub::text(courseId), code, message);
    if (course == nullptr) {
        return stub::error<CourseWorkResponse>(code, message);
    }
    if (!stub::teaches(*course)) {
        return stub::error<CourseWorkResponse>(stub::ResponseCodeInvalidRole, "Only the course's instructors can change its content.");
    }
    json* item = stub::missing(contentId) ? nullptr : stub::findOutline(*course, contentId);
    if (item == nullptr) {
        return stub::error<CourseWorkResponse>(stub::ResponseCodeResourceNotFound, "No such item in this course.");
    }
    if (request == nullptr || !request->m_CourseWork) {
        return stub::error<CourseWorkResponse>(stub::ResponseCodeRequestError, "No settings given.");
    }
    const CourseWork& settings = *request->m_CourseWork;
    std::string type = item->value("type", "");
    if (!settings.m_Title.empty()) {
        (*item)["title"] = settings.m_Title;
    }
    if (type == "Document") {
        (*item)["text"] = settings.m_Text;
    } else {
        (*item)["description"] = settings.m_Description;
    }
    (*item)["isAvailable"] = settings.m_IsAvailable;
    (*item)["visibleState"] = static_cast<int>(settings.m_IsAvailable ? stub::Visible : stub::Hidden);
    if (settings.m_DueDate <= 0 || settings.m_DueDate == LLONG_MAX) {
        item->erase("dueDate");
    } else {
        (*item)["dueDate"] = settings.m_DueDate;
    }
    if (type == "Test" || type == "Assignment") {
        (*item)["maxNumberOfSubmission"] = settings.m_MaxNumberOfSubmission;
    }
    (*item)["modifiedDate"] = stub::nowMillis();
    std::shared_ptr<CourseWorkResponse> response = stub::ok<CourseWorkResponse>();
    response->m_CourseWork = stub::courseWork(*item, *course);
    return response;
}

} // namespace BBMobileSDK
