// Part of the native SDK's stand-in: the store's courses (store "courses") as the SDK's model
// objects, for the services that answer about courses and their content. A course entry holds the
// Course fields (id, courseId, name, startDate, endDate, isOrganization, ...), "enrollments" (user
// id to role: instructor, teachingAssistant, grader, student) and "outline", the course's content:
// items with the fields of their type, named by "type" (Folder, Document, Link, Test,
// Assignment, GradedDiscussionThread, LearningModule, ...); folders and learning modules hold
// theirs in "items". A user's own view of a course (isVisible, isFavorite) is in the user's
// "courses" object. Dates a course or outline item lacks are handed as LLONG_MAX ("no date").
#pragma once
#include <functional>
#include <memory>
#include <string>
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace stub {
// The course without its content, as seen by the logged-in user: roster from the enrollments.
std::shared_ptr<BBMobileSDK::Course> courseModel(const json& course);
// The course with its content (outline objects and their wrappers).
std::shared_ptr<BBMobileSDK::Course> courseWithOutline(const json& course);
// One outline item, in the wrapper slot of its type, with its own items.
BBMobileSDK::CourseOutlineObjectWrapper wrapOutline(const json& item, const std::shared_ptr<BBMobileSDK::Course>& course);
// The SharedConst.CourseOutlineType value of an outline item (by its "type"; 8, Other, when unknown).
int outlineType(const json& item);
// Visits every outline item of a course (json or const json), at any depth, each before what it holds.
template<class J, class F> void eachOutline(J& course, const F& visit) {
    std::function<void(J&)> walk = [&](J& items) {
        if (!items.is_array()) {
            return;
        }
        for (J& item : items) {
            visit(item);
            if (item.contains("items")) {
                walk(item["items"]);
            }
        }
    };
    if (course.contains("outline")) {
        walk(course["outline"]);
    }
}
// The outline item of the given id, at any depth (null when absent).
json* findOutline(json& course, const std::string& id);
// Whether an item's type is a discussion thread, or a discussion group (plain or graded).
bool isThreadType(const std::string& type);
bool isGroupType(const std::string& type);
// Every discussion object of a course with the group it sits in (null for none): the board's
// groups and threads (the course's "discussions"), the threads of each group, and the discussion
// items of the content.
void eachDiscussion(json& course, const std::function<void(json&, json*)>& visit);
// Course messages (store "messages", service/CourseMessagesService.cpp): whether the array holds
// the id; whether a message was sent to the logged-in user (recipientIds, ccIds, bccIds) or written
// by the user; and whether the user has read it: its author, those in "readBy", and every
// recipient not in "unreadBy" when "isRead" is set.
bool contains(const json& array, const std::string& id);
bool sentToMe(const json& message);
bool mine(const json& message);
bool readByMe(const json& message);
// The logged-in user's role in the course ("" when not enrolled or not logged in).
std::string myRole(const json& course);
// Whether the role grades the course's work (instructor, teaching assistant, grader).
inline bool gradingRole(const std::string& role) { return role == "instructor" || role == "teachingAssistant" || role == "grader"; }
// The logged-in user's own settings of a course (made empty when absent).
json& myCourseSettings(const std::string& courseId);
}
