// Stands in for the SDK's CourseAnnouncementsService (binding: com.melnofen.mobile.shared.service.BBCourseAnnouncementsService):
// the announcements of a course or organization (store "announcements": id, courseId, title, text,
// startDate and endDate (when it shows and stops showing; absent when not set), isDraft,
// mailPushNotify, creatorId, modifyDate). Members read them, grouped against now: drafts (their
// authors only), pending (shows later), current, expired. Instructors and teaching assistants
// create, edit and delete them.
#include "bbsdk/Sdk.h"
#include <algorithm>
#include <climits>
#include "Content.h"

namespace BBMobileSDK {
namespace {
// SharedConst announcement groups as the app reads them: 2 pending, 3 expired.
enum Group { GroupCurrent = 1, GroupPending = 2, GroupExpired = 3, GroupDraft = 4 };

using stub::dateOr;

int groupOf(const json& a, long long now) {
    if (a.value("isDraft", false)) {
        return GroupDraft;
    }
    if (dateOr(a, "startDate") != LLONG_MAX && dateOr(a, "startDate") > now) {
        return GroupPending;
    }
    if (dateOr(a, "endDate") != LLONG_MAX && dateOr(a, "endDate") <= now) {
        return GroupExpired;
    }
    return GroupCurrent;
}

CourseAnnouncement model(const json& a, const json& course, long long now) {
    std::shared_ptr<CourseAnnouncement> m = stub::make<CourseAnnouncement>(a);
    m->m_StartDate = dateOr(a, "startDate");
    m->m_EndDate = dateOr(a, "endDate");
    m->m_AnnouncementGroup = groupOf(a, now);
    m->m_IsDraft = m->m_AnnouncementGroup == GroupDraft;
    // Type 0 would be a system alert; course announcements are not.
    m->m_Type = 1;
    m->m_Editable = stub::teaches(course);
    m->m_IsCompletedCourse = dateOr(course, "endDate") < now;
    json* creator = stub::find(stub::list("users"), a.value("creatorId", std::string()));
    if (creator != nullptr) {
        m->m_User = stub::make<Profile>(stub::profileJson(*creator));
    }
    return *m;
}

// The course the user is a member of, or the error to answer with.
template<class R> json* memberCourse(const char* courseId, std::shared_ptr<R>& failure) {
    if (stub::myUser() == nullptr) {
        failure = stub::error<R>(stub::ResponseCodeNeedAuthorization, "Not signed in.");
        return nullptr;
    }
    json* course = stub::myCourse(stub::text(courseId));
    if (course == nullptr) {
        failure = stub::error<R>(stub::ResponseCodeResourceNotFound, "No such course: " + stub::text(courseId));
    }
    return course;
}

// Writes the fields the author sets (title, text, dates, draft, email copy) into the entry.
std::shared_ptr<SharedBaseResponse> write(json& entry, const CourseAnnouncement* a) {
    if (a == nullptr || a->m_Title.empty()) {
        return stub::error<SharedBaseResponse>(stub::ResponseCodeRequestError, "An announcement needs a title.");
    }
    entry["title"] = a->m_Title;
    entry["text"] = a->m_Text;
    for (const char* key : {"startDate", "endDate"}) {
        entry.erase(key);
    }
    if (a->m_StartDate > 0 && a->m_StartDate != LLONG_MAX) entry["startDate"] = a->m_StartDate;
    if (a->m_EndDate > 0 && a->m_EndDate != LLONG_MAX) entry["endDate"] = a->m_EndDate;
    entry["isDraft"] = a->m_IsDraft;
    entry["mailPushNotify"] = a->m_MailPushNotify;
    entry["modifyDate"] = stub::nowMillis();
    return stub::ok<SharedBaseResponse>();
}

// A draft is only seen by its author.
bool visible(const json& a, const std::string& courseId, const json& user) {
    return a.value("courseId", std::string()) == courseId
            && (!a.value("isDraft", false) || a.value("creatorId", std::string()) == user.value("id", std::string()));
}
}

std::shared_ptr<AnnouncementsResponse> CourseAnnouncementsService::GetAnnouncements(const char* courseId, bool isOrganization, const char* announcementId) {
    STORE_LOCK;
    if (stub::missing(announcementId)) {
        return RefreshAnnouncements(courseId, isOrganization, false);
    }
    std::shared_ptr<AnnouncementsResponse> failure;
    json* course = memberCourse(courseId, failure);
    if (course == nullptr) {
        return failure;
    }
    json* a = stub::find(stub::list("announcements"), stub::text(announcementId));
    if (a == nullptr || !visible(*a, stub::text(courseId), *stub::myUser())) {
        return stub::error<AnnouncementsResponse>(stub::ResponseCodeResourceNotFound, "No such announcement: " + stub::text(announcementId));
    }
    std::shared_ptr<AnnouncementsResponse> response = stub::ok<AnnouncementsResponse>();
    response->m_Announcements.push_back(model(*a, *course, stub::nowMillis()));
    response->m_IsSupportCreateAnnoucement = stub::teaches(*course);
    response->m_IsSupportPushNotify = true;
    return response;
}

std::shared_ptr<AnnouncementsResponse> CourseAnnouncementsService::RefreshAnnouncements(const char* courseId, bool isOrganization, bool isCacheInvalid) {
    STORE_LOCK;
    std::shared_ptr<AnnouncementsResponse> failure;
    json* course = memberCourse(courseId, failure);
    if (course == nullptr) {
        return failure;
    }
    long long now = stub::nowMillis();
    std::vector<const json*> mine;
    for (const json& a : stub::list("announcements")) {
        if (visible(a, stub::text(courseId), *stub::myUser())) {
            mine.push_back(&a);
        }
    }
    // Newest first: by when they show (or were last changed, without a date).
    std::stable_sort(mine.begin(), mine.end(), [](const json* x, const json* y) {
        long long ax = x->value("startDate", x->value("modifyDate", 0LL));
        long long ay = y->value("startDate", y->value("modifyDate", 0LL));
        return ax > ay;
    });
    std::shared_ptr<AnnouncementsResponse> response = stub::ok<AnnouncementsResponse>();
    for (const json* a : mine) {
        CourseAnnouncement m = model(*a, *course, now);
        response->m_Announcements.push_back(m);
        switch (m.m_AnnouncementGroup) {
            case GroupDraft: response->m_DraftAnnouncements.push_back(m); break;
            case GroupPending: response->m_PendingAnnouncements.push_back(m); break;
            case GroupExpired: response->m_ExpiredAnnouncements.push_back(m); break;
            default: response->m_CurrentAnnouncements.push_back(m); break;
        }
    }
    response->m_IsSupportCreateAnnoucement = stub::teaches(*course);
    response->m_IsSupportPushNotify = true;
    return response;
}

std::shared_ptr<SharedBaseResponse> CourseAnnouncementsService::CreateAnnouncement(const char* courseId, bool isOrganization, CourseAnnouncement* announcement) {
    STORE_LOCK;
    std::shared_ptr<SharedBaseResponse> failure;
    json* course = memberCourse(courseId, failure);
    if (course == nullptr) {
        return failure;
    }
    if (!stub::teaches(*course)) {
        return stub::error<SharedBaseResponse>(stub::ResponseCodeInvalidRole, "Only instructors post announcements.");
    }
    json entry = json::object();
    std::shared_ptr<SharedBaseResponse> response = write(entry, announcement);
    if (response->m_ErrorCode != stub::ResponseCodeOk) {
        return response;
    }
    json& all = stub::list("announcements");
    size_t number = 1000 + all.size();
    while (stub::find(all, "_an_" + std::to_string(number) + "_1") != nullptr) {
        number++;
    }
    entry["id"] = "_an_" + std::to_string(number) + "_1";
    entry["courseId"] = stub::text(courseId);
    entry["creatorId"] = stub::myId();
    all.push_back(entry);
    return response;
}

std::shared_ptr<SharedBaseResponse> CourseAnnouncementsService::CreateAnnouncements(const char* courseId, bool isOrganization, const char* title, const char* body) {
    STORE_LOCK;
    CourseAnnouncement announcement;
    announcement.m_Title = stub::text(title);
    announcement.m_Text = stub::text(body);
    announcement.m_StartDate = LLONG_MAX;
    announcement.m_EndDate = LLONG_MAX;
    return CreateAnnouncement(courseId, isOrganization, &announcement);
}

std::shared_ptr<SharedBaseResponse> CourseAnnouncementsService::EditAnnouncement(const char* courseId, bool isOrganization, const char* announcementId, CourseAnnouncement* announcement) {
    STORE_LOCK;
    std::shared_ptr<SharedBaseResponse> failure;
    json* course = memberCourse(courseId, failure);
    if (course == nullptr) {
        return failure;
    }
    json* entry = stub::find(stub::list("announcements"), stub::text(announcementId));
    if (entry == nullptr || !visible(*entry, stub::text(courseId), *stub::myUser())) {
        return stub::error<SharedBaseResponse>(stub::ResponseCodeResourceNotFound, "No such announcement: " + stub::text(announcementId));
    }
    if (!stub::teaches(*course)) {
        return stub::error<SharedBaseResponse>(stub::ResponseCodeInvalidRole, "Only instructors edit announcements.");
    }
    json changed = *entry;
    std::shared_ptr<SharedBaseResponse> response = write(changed, announcement);
    if (response->m_ErrorCode == stub::ResponseCodeOk) {
        *entry = changed;
    }
    return response;
}

std::shared_ptr<SharedBaseResponse> CourseAnnouncementsService::DeleteAnnouncement(const char* courseId, bool isOrganization, const char* announcementId) {
    STORE_LOCK;
    std::shared_ptr<SharedBaseResponse> failure;
    json* course = memberCourse(courseId, failure);
    if (course == nullptr) {
        return failure;
    }
    json& all = stub::list("announcements");
    for (auto it = all.begin(); it != all.end(); ++it) {
        if (it->value("id", std::string()) == stub::text(announcementId) && visible(*it, stub::text(courseId), *stub::myUser())) {
            if (!stub::teaches(*course)) {
                return stub::error<SharedBaseResponse>(stub::ResponseCodeInvalidRole, "Only instructors delete announcements.");
            }
            all.erase(it);
            return stub::ok<SharedBaseResponse>();
        }
    }
    return stub::error<SharedBaseResponse>(stub::ResponseCodeResourceNotFound, "No such announcement: " + stub::text(announcementId));
}

std::shared_ptr<SharedBaseResponse> CourseAnnouncementsService::DismissAnnouncement(const char* a0, const char* a1) {
    return stub::ok<SharedBaseResponse>();
}

} // namespace BBMobileSDK
