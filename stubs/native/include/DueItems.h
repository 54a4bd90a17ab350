// Part of the native SDK's stand-in: the due work of a course, for the course calendar
// (service/SharedCourseCalendarService.cpp) and the course overview's next due
// (service/CourseOverviewService.cpp). Due work is every outline item, at any depth, with a
// "dueDate" (epoch milliseconds) that its user can see: available items, and for instructors all.
#pragma once
#include <memory>
#include <vector>
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace stub {
// SharedConst.CourseCalendarGroupType.
enum DueGroup { DueGroupOverdue = 0, DueGroupDueSoon = 1, DueGroupComingUp = 2 };
// Work due within this many days from now is "due soon".
const long long dueSoonDays = 7;
const long long dayMillis = 24LL * 60 * 60 * 1000;

// The course's due work, earliest first.
std::vector<const json*> dueItems(const json& course);
// The group of a due date, seen at now.
int dueGroup(long long dueDate, long long now);
// Whole days from the start of now's day (UTC) to the due date's day: 0 today, 1 tomorrow.
int daysUntil(long long dueDate, long long now);
// The course calendar: the due work in its groups (overdue, due soon, coming up; empty groups left
// out), and the days until the next work that is not overdue yet.
std::shared_ptr<BBMobileSDK::CourseCalendar> courseCalendar(const json& course);
}
