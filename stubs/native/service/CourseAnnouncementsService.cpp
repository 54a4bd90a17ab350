// Stands in for the SDK's CourseAnnouncementsService (binding: com.melnofen.mobile.shared.service.BBCourseAnnouncementsService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<SharedBaseResponse> CourseAnnouncementsService::CreateAnnouncement(const char* a0, bool a1, CourseAnnouncement* a2) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<SharedBaseResponse> CourseAnnouncementsService::CreateAnnouncements(const char* a0, bool a1, const char* a2, const char* a3) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<SharedBaseResponse> CourseAnnouncementsService::DeleteAnnouncement(const char* a0, bool a1, const char* a2) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<SharedBaseResponse> CourseAnnouncementsService::DismissAnnouncement(const char* a0, const char* a1) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<SharedBaseResponse> CourseAnnouncementsService::EditAnnouncement(const char* a0, bool a1, const char* a2, CourseAnnouncement* a3) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<AnnouncementsResponse> CourseAnnouncementsService::GetAnnouncements(const char* a0, bool a1, const char* a2) {
    return stub::ok<AnnouncementsResponse>();
}

std::shared_ptr<AnnouncementsResponse> CourseAnnouncementsService::RefreshAnnouncements(const char* a0, bool a1, bool a2) {
    return stub::ok<AnnouncementsResponse>();
}

} // namespace BBMobileSDK
