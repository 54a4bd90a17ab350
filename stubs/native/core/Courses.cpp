// Part of the native SDK's stand-in: the store's courses as the SDK's model objects (include/Courses.h).
#include "Courses.h"
#include <algorithm>
#include <functional>
#include <map>
#include "Grading.h"

using namespace BBMobileSDK;

namespace stub {
namespace {
// SharedConst.CourseOutlineType of each outline type, and how its object sits in a wrapper.
struct OutlineType {
    int type;
    std::function<std::shared_ptr<CourseOutlineObject>(const json&, CourseOutlineObjectWrapper&)> make;
};

template<class T> OutlineType slot(int type, std::shared_ptr<T> CourseOutlineObjectWrapper::*member) {
    return {type, [member](const json& j, CourseOutlineObjectWrapper& w) {
        std::shared_ptr<T> o = make<T>(j);
        w.*member = o;
        return std::static_pointer_cast<CourseOutlineObject>(o);
    }};
}

const std::map<std::string, OutlineType>& outlineTypes() {
    typedef CourseOutlineObjectWrapper W;
    static const std::map<std::string, OutlineType> types = {
        {"Document", slot(0, &W::m_Document)}, {"Test", slot(1, &W::m_Test)}, {"Assignment", slot(2, &W::m_Assignment)},
        {"Link", slot(3, &W::m_Link)}, {"Folder", slot(4, &W::m_Folder)}, {"DiscussionThread", slot(5, &W::m_DiscussionThread)},
        {"GradedDiscussionThread", slot(6, &W::m_GradedDiscussionThread)}, {"Survey", slot(7, &W::m_Survey)},
        {"Other", slot(8, &W::m_Other)}, {"SelfAndPeer", slot(9, &W::m_SelfAndPeer)}, {"Journal", slot(10, &W::m_Journal)},
        {"Blog", slot(11, &W::m_Blog)}, {"Wiki", slot(12, &W::m_Wiki)}, {"DiscussionGroup", slot(13, &W::m_DiscussionGroup)},
        {"GradedDiscussionGroup", slot(14, &W::m_GradedDiscussionGroup)}, {"CourseLink", slot(15, &W::m_CourseLink)},
        {"Textbook", slot(17, &W::m_TextBook)}, {"TextbookManual", slot(18, &W::m_TextBookManual)},
        {"Syllabus", slot(19, &W::m_Syllabus)}, {"LTIConnection", slot(25, &W::m_LTIConnection)},
        {"DiscussionBoard", slot(27, &W::m_DiscussionBoard)}, {"Announcements", slot(31, &W::m_Announcements)},
        {"MyGrades", slot(32, &W::m_MyGrades)}, {"LearningModule", slot(34, &W::m_LearningModule)},
        {"Turnitin", slot(35, &W::m_Turnitin)}, {"Scorm", slot(36, &W::m_Scorm)},
        {"NonCalculatedItem", slot(40, &W::m_NonCalculatedItem)}, {"KalturaMedia", slot(41, &W::m_KalturaMedia)},
    };
    return types;
}

// The forum of a thread outside a group: its own (its discussionGroupId, else its discussion id).
std::string forumOf(const json& thread) {
    return thread.value("discussionGroupId", thread.value("discussionId", thread.value("id", "")));
}

template<class T> void addProfile(std::vector<T>& to, const json& user) {
    to.push_back(*make<T>(profileJson(user)));
}

template<class T> void fillItems(T& container, const json& item, const std::shared_ptr<Course>& course) {
    container.m_Items.clear();
    for (const json& child : item.value("items", json::array())) {
        CourseOutlineObjectWrapper w = wrapOutline(child, course);
        std::shared_ptr<CourseOutlineObject> base = make<CourseOutlineObject>(child);
        base->m_CourseOutLineType = outlineType(child);
        container.m_Items.push_back(*base);
        container.m_ItemsWrappers.push_back(w);
    }
    container.m_LocalItemsCount = static_cast<int>(container.m_Items.size());
    container.m_TotalItemsCount = container.m_LocalItemsCount;
}
}

std::string myRole(const json& course) {
    json* user = myUser();
    if (user == nullptr || !course.contains("enrollments")) {
        return "";
    }
    return course["enrollments"].value(user->value("id", ""), "");
}

json& myCourseSettings(const std::string& courseId) {
    static json none;
    json* user = myUser();
    if (user == nullptr) {
        none = json::object();
        return none;
    }
    json& settings = (*user)["courses"][courseId];
    if (!settings.is_object()) {
        settings = json::object();
    }
    return settings;
}

std::shared_ptr<Course> courseModel(const json& course) {
    json fields = course;
    fields.erase("outline");
    fields.erase("enrollments");
    json& mine = myCourseSettings(course.value("id", ""));
    if (mine.contains("isVisible")) fields["isVisible"] = mine["isVisible"];
    if (mine.contains("isFavorite")) fields["isFavorite"] = mine["isFavorite"];
    std::shared_ptr<Course> model = make<Course>(fields);
    model->m_StartDate = dateOr(course, "startDate");
    model->m_EndDate = dateOr(course, "endDate");
    model->m_Roster = std::make_shared<Roster>();
    json enrollments = course.value("enrollments", json::object());
    for (auto& e : enrollments.items()) {
        json* user = find(list("users"), e.key());
        if (user == nullptr) {
            continue;
        }
        std::string role = e.value().get<std::string>();
        if (role == "instructor") addProfile(model->m_Roster->m_Instructors, *user);
        else if (role == "teachingAssistant") addProfile(model->m_Roster->m_TeachingAssistants, *user);
        else if (role == "grader") addProfile(model->m_Roster->m_Graders, *user);
        else if (role == "student") addProfile(model->m_Roster->m_Students, *user);
    }
    return model;
}

std::shared_ptr<Course> courseWithOutline(const json& course) {
    std::shared_ptr<Course> model = courseModel(course);
    std::shared_ptr<Course> shallow = courseModel(course);
    for (const json& item : course.value("outline", json::array())) {
        model->m_OutlineObjectWrappers.push_back(wrapOutline(item, shallow));
        std::shared_ptr<CourseOutlineObject> base = make<CourseOutlineObject>(item);
        base->m_CourseOutLineType = outlineType(item);
        model->m_OutlineObjects.push_back(*base);
    }
    return model;
}

CourseOutlineObjectWrapper wrapOutline(const json& item, const std::shared_ptr<Course>& course) {
    CourseOutlineObjectWrapper w;
    auto t = outlineTypes().find(item.value("type", ""));
    std::shared_ptr<CourseOutlineObject> o;
    if (t != outlineTypes().end()) {
        o = t->second.make(item, w);
        o->m_CourseOutLineType = t->second.type;
    } else {
        w.m_Other = make<Other>(item);
        o = w.m_Other;
        o->m_CourseOutLineType = 8;
    }
    o->m_Course = course;
    o->m_AvailableStartDate = dateOr(item, "availableStartDate");
    o->m_AvailableEndDate = dateOr(item, "availableEndDate");
    if (isThreadType(item.value("type", ""))) {
        // A thread on its own is the only thread of its own forum (the discussion service gives a
        // group's threads their group).
        std::static_pointer_cast<DiscussionThread>(o)->m_DiscussionGroup = make<DiscussionGroup>(json{{"discussionGroupId", forumOf(item)}});
    }
    // A graded thread is out of its points possible.
    if (w.m_GradedDiscussionThread && !w.m_GradedDiscussionThread->m_Grade) {
        w.m_GradedDiscussionThread->m_Grade = grading::emptyGrade(item);
    }
    if (w.m_Folder) fillItems(*w.m_Folder, item, course);
    if (w.m_LearningModule) fillItems(*w.m_LearningModule, item, course);
    return w;
}

int outlineType(const json& item) {
    auto t = outlineTypes().find(item.value("type", ""));
    return t != outlineTypes().end() ? t->second.type : 8;
}

json* findOutline(json& course, const std::string& id) {
    json* found = nullptr;
    eachOutline(course, [&](json& item) {
        if (found == nullptr && item.value("id", "") == id) {
            found = &item;
        }
    });
    return found;
}

bool isThreadType(const std::string& type) { return type == "DiscussionThread" || type == "GradedDiscussionThread"; }
bool isGroupType(const std::string& type) { return type == "DiscussionGroup" || type == "GradedDiscussionGroup"; }

void eachDiscussion(json& course, const std::function<void(json&, json*)>& visit) {
    if (course.contains("discussions") && course["discussions"].is_array()) {
        for (json& item : course["discussions"]) {
            visit(item, nullptr);
            if (item.contains("threads") && item["threads"].is_array()) {
                for (json& thread : item["threads"]) {
                    visit(thread, &item);
                }
            }
        }
    }
    eachOutline(course, [&](json& item) {
        std::string type = item.value("type", "");
        if (isThreadType(type) || isGroupType(type)) {
            visit(item, nullptr);
        }
    });
}

bool contains(const json& array, const std::string& id) {
    return array.is_array() && std::find(array.begin(), array.end(), id) != array.end();
}

bool sentToMe(const json& m) {
    std::string me = myId();
    return contains(m.value("recipientIds", json::array()), me) || contains(m.value("ccIds", json::array()), me)
           || contains(m.value("bccIds", json::array()), me);
}

bool mine(const json& m) { return m.value("creatorId", "") == myId(); }

bool readByMe(const json& m) {
    return mine(m) || contains(m.value("readBy", json::array()), myId())
           || (m.value("isRead", false) && sentToMe(m) && !contains(m.value("unreadBy", json::array()), myId()));
}
}
