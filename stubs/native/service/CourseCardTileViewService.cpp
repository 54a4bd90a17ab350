// Stands in for the SDK's CourseCardTileViewService (binding: com.melnofen.mobile.shared.service.BBCourseCardTileViewService):
// marks the logged-in user's courses as favourites (the user's own setting of each course).
#include "bbsdk/Sdk.h"
#include "Courses.h"

namespace BBMobileSDK {
namespace {
int setFavorite(const std::string& courseId, bool favorite) {
    json* course = stub::find(stub::list("courses"), courseId);
    if (course == nullptr || stub::myRole(*course).empty()) {
        return stub::ResponseCodeResourceNotFound;
    }
    stub::myCourseSettings(courseId)["isFavorite"] = favorite;
    return stub::ResponseCodeOk;
}
}

// Pairs of course id and "true"/"false", flattened.
std::shared_ptr<SharedBaseResponse> CourseCardTileViewService::UpdateFavoriteCourseStatus(const std::vector<StringWrapper>& pairs) {
    STORE_LOCK;
    if (stub::myUser() == nullptr) {
        return stub::error<SharedBaseResponse>(stub::ResponseCodeNeedAuthorization, "Not signed in.");
    }
    if (pairs.empty() || pairs.size() % 2 != 0) {
        return stub::error<SharedBaseResponse>(stub::ResponseCodeRequestError, "Course ids and their states are needed.");
    }
    for (size_t i = 0; i + 1 < pairs.size(); i += 2) {
        if (setFavorite(pairs[i].m_String, pairs[i + 1].m_String == "true") != stub::ResponseCodeOk) {
            return stub::error<SharedBaseResponse>(stub::ResponseCodeResourceNotFound, "No such course: " + pairs[i].m_String);
        }
    }
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<SharedBaseResponse> CourseCardTileViewService::UpdateSingleFavoriteCourseStatus(const char* a0, bool a1) {
    return stub::ok<SharedBaseResponse>();
}

} // namespace BBMobileSDK
