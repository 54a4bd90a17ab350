// Part of the native SDK's stand-in: the due work of a course (include/DueItems.h).
#include "DueItems.h"
#include <algorithm>
#include <climits>
#include "Courses.h"

using namespace BBMobileSDK;

namespace stub {

std::vector<const json*> dueItems(const json& course) {
    bool teaching = !myRole(course).empty() && myRole(course) != "student";
    std::vector<const json*> due;
    eachOutline(course, [&](const json& item) {
        long long dueDate = item.value("dueDate", 0LL);
        if (dueDate > 0 && dueDate != LLONG_MAX && (teaching || item.value("isAvailable", true))) {
            due.push_back(&item);
        }
    });
    std::stable_sort(due.begin(), due.end(), [](const json* a, const json* b) {
        return a->value("dueDate", 0LL) < b->value("dueDate", 0LL);
    });
    return due;
}

int dueGroup(long long dueDate, long long now) {
    if (dueDate < now) {
        return DueGroupOverdue;
    }
    return dueDate - now <= dueSoonDays * dayMillis ? DueGroupDueSoon : DueGroupComingUp;
}

int daysUntil(long long dueDate, long long now) {
    long long today = now - now % dayMillis;
    return static_cast<int>((dueDate - today) / dayMillis);
}

std::shared_ptr<CourseCalendar> courseCalendar(const json& course) {
    long long now = nowMillis();
    std::shared_ptr<Course> owner = courseModel(course);
    std::shared_ptr<CourseCalendar> calendar = std::make_shared<CourseCalendar>();
    calendar->m_NextDueDay = INT_MAX;
    for (int group : {DueGroupOverdue, DueGroupDueSoon, DueGroupComingUp}) {
        CourseCalendarGroup g;
        g.m_GroupType = group;
        for (const json* item : dueItems(course)) {
            if (dueGroup(item->value("dueDate", 0LL), now) == group) {
                g.m_OutlineObjectWrappers.push_back(wrapOutline(*item, owner));
            }
        }
        if (!g.m_OutlineObjectWrappers.empty()) {
            calendar->m_CourseCalendarGroups.push_back(g);
        }
    }
    for (const json* item : dueItems(course)) {
        long long dueDate = item->value("dueDate", 0LL);
        if (dueDate >= now) {
            calendar->m_NextDueDay = daysUntil(dueDate, now);
            break;
        }
    }
    return calendar;
}
}
