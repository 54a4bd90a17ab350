// Stands in for the SDK's CourseOverviewService (binding: com.melnofen.mobile.shared.service.BBCourseOverviewService):
// the overview of a course or organization the logged-in user is enrolled in, counted from the
// store: its announcements (new ones: not the user's own), top-level content items,
// graded items, discussions (as the discussion list holds them), collaborate sessions and course
// messages (unread ones sent to the user), the next due work (include/DueItems.h), the item that
// needs attention, its details and roster. Every field is given, whichever fields are asked for.
#include "bbsdk/Sdk.h"
#include <climits>
#include "Courses.h"
#include "DueItems.h"
#include "Grading.h"

namespace BBMobileSDK {
namespace {
std::shared_ptr<CourseOverviewResponse> overview(const std::string& courseId, bool cached) {
    json* user = stub::myUser();
    if (user == nullptr) {
        return stub::error<CourseOverviewResponse>(stub::ResponseCodeNeedAuthorization, "Not signed in.");
    }
    json* course = stub::myCourse(courseId);
    if (course == nullptr) {
        return stub::error<CourseOverviewResponse>(stub::ResponseCodeResourceNotFound, "No such course: " + courseId);
    }
    std::string me = user->value("id", std::string());
    std::shared_ptr<CourseOverviewResponse> response = stub::ok<CourseOverviewResponse>();

    for (const json& a : stub::list("announcements")) {
        if (a.value("courseId", std::string()) != courseId
                || (a.value("isDraft", false) && a.value("creatorId", std::string()) != me)) {
            continue;
        }
        response->m_AnnouncementsCount++;
        if (a.value("creatorId", std::string()) != me) {
            response->m_NewAnnouncementsCount++;
        }
    }
    response->m_CourseContentCount = static_cast<int>(course->value("outline", json::array()).size());
    stub::eachOutline(*course, [&](const json& i) {
        response->m_CourseAssessmentGradesCount += i.value("isGradable", false) || i.value("type", std::string()) == "GradedDiscussionThread";
    });
    stub::eachDiscussion(*course, [&](json&, json* group) { response->m_DiscussionCount += group == nullptr; });
    for (const json& s : stub::list("collabSessions")) {
        response->m_CollaborateCount += s.value("courseId", std::string()) == courseId ? 1 : 0;
    }
    for (const json& m : stub::list("messages")) {
        if (m.value("courseId", std::string()) != courseId) {
            continue;
        }
        if (stub::sentToMe(m) || stub::mine(m)) {
            response->m_MessagesTotalCount++;
            response->m_MessagesUnreadCount += stub::sentToMe(m) && !stub::readByMe(m) ? 1 : 0;
        }
    }

    // The next due: the work due on the first day that has work not yet overdue.
    long long now = stub::nowMillis();
    std::shared_ptr<CourseCalendar> nextDue = std::make_shared<CourseCalendar>();
    nextDue->m_NextDueDay = INT_MAX;
    CourseCalendarGroup day;
    std::shared_ptr<Course> owner = stub::courseModel(*course);
    for (const json* item : stub::dueItems(*course)) {
        long long dueDate = item->value("dueDate", 0LL);
        if (dueDate < now) {
            continue;
        }
        int days = stub::daysUntil(dueDate, now);
        if (nextDue->m_NextDueDay == INT_MAX) {
            nextDue->m_NextDueDay = days;
            day.m_GroupType = stub::dueGroup(dueDate, now);
        }
        if (days == nextDue->m_NextDueDay) {
            day.m_OutlineObjectWrappers.push_back(stub::wrapOutline(*item, owner));
        }
    }
    if (!day.m_OutlineObjectWrappers.empty()) {
        nextDue->m_CourseCalendarGroups.push_back(day);
    }
    response->m_NextDue = nextDue;
    response->m_NextDueDay = nextDue->m_NextDueDay;
    response->m_DueItemCount = static_cast<int>(day.m_OutlineObjectWrappers.size());

    // Needs attention (for those who grade): the first gradable item with submissions to grade or post.
    for (json* item : stub::gradingRole(stub::myRole(*course)) ? stub::grading::gradableItems(*course) : std::vector<json*>()) {
        json fields = stub::grading::gradableFields(*course, *item);
        if (fields["gradeSectionType"] == 0) {
            response->m_NeedAttentionOutlineObjectWrapper = std::make_shared<CourseOutlineObjectWrapper>(stub::wrapOutline(fields, owner));
            response->m_NeedAttention = stub::make<CourseOutlineObject>(fields);
            break;
        }
    }
    response->m_NeedLoadNeedAttentionGradeSummary = response->m_NeedAttention != nullptr;

    response->m_CourseDetail = owner;
    response->m_Roster = owner->m_Roster;
    response->m_IsSupportAnnouncement = true;
    response->m_IsSupportCourseDetail = true;
    response->m_IsSupportNextDue = true;
    response->m_IsSupportCourseMessages = true;
    response->m_IsSupportGrade = response->m_CourseAssessmentGradesCount > 0;
    response->m_IsSupportCollaborate = response->m_CollaborateCount > 0;
    response->m_IsCacheValid = cached;
    return response;
}
}

std::shared_ptr<CourseOverviewResponse> CourseOverviewService::GetCourseOverview(const std::string& courseId, int fields, bool includeUnavailable) {
    STORE_LOCK;
    return overview(courseId, true);
}

std::shared_ptr<CourseOverviewResponse> CourseOverviewService::RefreshCourseOverview(const std::string& courseId, bool includeUnavailable, int fields, bool isCacheInvalid) {
    STORE_LOCK;
    return overview(courseId, false);
}

} // namespace BBMobileSDK
