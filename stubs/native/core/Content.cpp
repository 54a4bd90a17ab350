// Part of the native SDK's stand-in: course content as course work, settings, removal, offline
// copies and attachment files (include/Content.h).
#include "Content.h"
#include "Grading.h"
#include <functional>

using namespace BBMobileSDK;

namespace stub {
namespace {
const json* outlineItems(const json& item) {
    return item.contains("items") && item["items"].is_array() ? &item["items"] : nullptr;
}

json& offline(json& course) {
    json& o = course["offline"];
    if (!o.is_object()) {
        o = json::object();
    }
    return o;
}

void collect(json& course, const json& items, const std::string& parent, const std::string& only,
             std::vector<OfflineCourseMetaData>& out) {
    for (const json& item : items) {
        if (only == "*" || only == parent) {
            OfflineCourseMetaData m;
            m.m_CourseId = course.value("id", "");
            m.m_CourseOutlineId = item.value("id", "");
            m.m_CourseOutlineType = outlineType(item);
            m.m_ParentCourseOutlineId = parent;
            m.m_IsOrganization = course.value("isOrganization", false);
            m.m_OfflineAvailable = offlineAvailable(item);
            m.m_SubItemsCount = outlineItems(item) != nullptr ? static_cast<int>(item["items"].size()) : 0;
            m.m_DownloadStatus = downloadStatus(course, item);
            m.m_IsDownloaded = m.m_DownloadStatus == DownloadSuccess;
            m.m_LastDownloadedTime = offline(course).value(m.m_CourseOutlineId, json::object()).value("lastDownloadedTime", 0LL);
            m.m_TimeStamp = item.value("modifiedDate", 0LL);
            out.push_back(m);
        }
        if (const json* children = outlineItems(item)) {
            collect(course, *children, item.value("id", ""), only, out);
        }
    }
}
}

json* enrolledCourse(const std::string& courseId, int& code, std::string& message) {
    if (myUser() == nullptr) {
        code = ResponseCodeNeedAuthorization;
        message = "Not signed in.";
        return nullptr;
    }
    json* course = courseId.empty() ? nullptr : find(list("courses"), courseId);
    if (course == nullptr || myRole(*course).empty()) {
        code = ResponseCodeResourceNotFound;
        message = "No such course.";
        return nullptr;
    }
    return course;
}

bool teaches(const json& course) {
    std::string role = myRole(course);
    return role == "instructor" || role == "teachingAssistant";
}

std::shared_ptr<CourseWork> courseWork(const json& item, const json& course) {
    json fields = item;
    fields["description"] = item.value("description", item.value("instruction", ""));
    fields["gradeCriterias"] = grading::gradeCriterias(item);
    std::shared_ptr<CourseWork> work = make<CourseWork>(fields);
    work->m_CourseOutLineType = outlineType(item);
    work->m_Course = courseModel(course);
    return work;
}

bool removeOutline(json& course, const std::string& id) {
    std::function<bool(json&)> remove = [&](json& items) {
        if (!items.is_array()) {
            return false;
        }
        for (auto it = items.begin(); it != items.end(); ++it) {
            if (it->value("id", "") == id) {
                items.erase(it);
                return true;
            }
            if (it->contains("items") && remove((*it)["items"])) {
                return true;
            }
        }
        return false;
    };
    if (!course.contains("outline") || !remove(course["outline"])) {
        return false;
    }
    offline(course).erase(id);
    return true;
}

bool offlineAvailable(const json& item) {
    std::string type = item.value("type", "");
    return type == "Document" || type == "Folder" || type == "LearningModule";
}

int downloadStatus(json& course, const json& item) {
    if (!offlineAvailable(item)) {
        return DownloadNone;
    }
    const json* children = outlineItems(item);
    if (children == nullptr) {
        return offline(course).value(item.value("id", ""), json::object()).value("downloadStatus", static_cast<int>(DownloadNone));
    }
    int kept = 0, keepable = 0;
    for (const json& child : *children) {
        if (offlineAvailable(child)) {
            keepable++;
            int status = downloadStatus(course, child);
            kept += status == DownloadSuccess ? 2 : status == DownloadPartial ? 1 : 0;
        }
    }
    if (keepable == 0 || kept == 0) {
        return DownloadNone;
    }
    return kept == 2 * keepable ? DownloadSuccess : DownloadPartial;
}

void setDownloaded(json& course, const json& item, bool downloaded) {
    if (const json* children = outlineItems(item)) {
        for (const json& child : *children) {
            setDownloaded(course, child, downloaded);
        }
        return;
    }
    if (!offlineAvailable(item)) {
        return;
    }
    if (downloaded) {
        offline(course)[item.value("id", "")] = {{"downloadStatus", static_cast<int>(DownloadSuccess)}, {"lastDownloadedTime", nowMillis()}};
    } else {
        offline(course).erase(item.value("id", ""));
    }
}

std::vector<OfflineCourseMetaData> offlineMetaData(json& course, const std::string& parent) {
    std::vector<OfflineCourseMetaData> out;
    if (course.contains("outline")) {
        collect(course, course["outline"], "", parent, out);
    }
    return out;
}

const json* fileAt(const std::string& url) {
    for (const json& file : list("files")) {
        if (!url.empty() && file.value("url", "") == url) {
            return &file;
        }
    }
    return nullptr;
}
}
