// Stands in for the SDK's CourseCardTileViewService (binding: com.melnofen.mobile.shared.service.BBCourseCardTileViewService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<SharedBaseResponse> CourseCardTileViewService::UpdateFavoriteCourseStatus(const std::vector<StringWrapper>& a0) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<SharedBaseResponse> CourseCardTileViewService::UpdateSingleFavoriteCourseStatus(const char* a0, bool a1) {
    return stub::ok<SharedBaseResponse>();
}

} // namespace BBMobileSDK
