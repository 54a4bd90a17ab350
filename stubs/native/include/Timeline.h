// Part of the native SDK's stand-in: the course and organization timelines (service/CourseTimelineService.cpp,
// service/OrganizationTimelineService.cpp).
#pragma once
#include <memory>
#include <vector>
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace stub {
// The logged-in user's courses (or organizations) by SharedConst.TimelineConst period: current (2),
// upcoming (3), then past (1) per term. instructorCount: how many of them the user teaches.
std::vector<BBMobileSDK::CourseTimeline> timelines(bool organizations, int& instructorCount);
// Hides or shows the user's courses (m_Id, m_IsVisible of each).
std::shared_ptr<BBMobileSDK::SharedBaseResponse> changeVisibility(const std::vector<BBMobileSDK::Course>& courses, bool organizations);
}
