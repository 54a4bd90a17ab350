// Stands in for the SDK's CollabService (binding: com.melnofen.mobile.shared.service.BBCollabService):
// the collaborate sessions of a course (store "collabSessions": sessionId, courseId, sessionName,
// collaborateSessionType (SharedConst.CollabSessionType, 0 the course room), startTime, endTime,
// noEndDate, allowGuest, isCourseRoomLocked), for users enrolled in the course. A session is
// active from its start until its end (always, without an end); guests join by the session's
// guest link, and members launch it by a launch address, both at the school's address.
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {
namespace {
std::string schoolUrl() {
    json* school = stub::mySchool();
    return school != nullptr ? school->value("applicationUrl", std::string()) : std::string();
}

CollabSession session(const json& s, long long now) {
    std::shared_ptr<CollabSession> model = stub::make<CollabSession>(s);
    bool started = model->m_StartTime <= now;
    model->m_IsSessionActive = started && (model->m_NoEndDate || model->m_EndTime == 0 || now < model->m_EndTime);
    if (model->m_AllowGuest) {
        model->m_GuestLink = schoolUrl() + "/collab/guest/" + model->m_SessionId;
    }
    return *model;
}
}

std::shared_ptr<CollabSessionResponse> CollabService::GetCourseCollabSessionById(const std::string& courseId) {
    STORE_LOCK;
    return RefreshCourseCollabSessionById(courseId, true);
}

std::shared_ptr<CollabSessionResponse> CollabService::RefreshCourseCollabSessionById(const std::string& courseId, bool showCachedData) {
    STORE_LOCK;
    if (stub::myUser() == nullptr) {
        return stub::error<CollabSessionResponse>(stub::ResponseCodeNeedAuthorization, "Not signed in.");
    }
    if (stub::myCourse(courseId) == nullptr) {
        return stub::error<CollabSessionResponse>(stub::ResponseCodeResourceNotFound, "No such course: " + courseId);
    }
    long long now = stub::nowMillis();
    std::shared_ptr<CollabSessionResponse> response = stub::ok<CollabSessionResponse>();
    for (const json& s : stub::list("collabSessions")) {
        if (s.value("courseId", std::string()) != courseId) {
            continue;
        }
        if (s.value("collaborateSessionType", 0) == 0) {
            response->m_VirtualClassroom = std::make_shared<CollabSession>(session(s, now));
        } else {
            response->m_Sessions.push_back(session(s, now));
        }
    }
    return response;
}

std::shared_ptr<LaunchSessionResponse> CollabService::RefreshLaunchSessionById(const std::string& courseId, bool refresh, const std::string& sessionId) {
    STORE_LOCK;
    json* user = stub::myUser();
    if (user == nullptr) {
        return stub::error<LaunchSessionResponse>(stub::ResponseCodeNeedAuthorization, "Not signed in.");
    }
    if (stub::myCourse(courseId) == nullptr) {
        return stub::error<LaunchSessionResponse>(stub::ResponseCodeResourceNotFound, "No such course: " + courseId);
    }
    json* s = stub::find(stub::list("collabSessions"), sessionId, "sessionId");
    if (s == nullptr || s->value("courseId", std::string()) != courseId) {
        return stub::error<LaunchSessionResponse>(stub::ResponseCodeResourceNotFound, "No such session: " + sessionId);
    }
    if (!session(*s, stub::nowMillis()).m_IsSessionActive || s->value("isCourseRoomLocked", false)) {
        return stub::error<LaunchSessionResponse>(stub::ResponseCodeRequestError, "The session is not open.");
    }
    std::shared_ptr<LaunchSessionResponse> response = stub::ok<LaunchSessionResponse>();
    response->m_LaunchSession = std::make_shared<LaunchSession>();
    std::string url = schoolUrl();
    response->m_LaunchSession->m_Host = url;
    response->m_LaunchSession->m_LaunchToken = sessionId + "." + user->value("id", std::string());
    response->m_LaunchSession->m_LaunchUrl = url + "/collab/launch/" + sessionId + "?token=" + response->m_LaunchSession->m_LaunchToken;
    return response;
}

} // namespace BBMobileSDK
