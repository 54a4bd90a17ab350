// Stands in for the SDK's ProfileService (binding: com.melnofen.mobile.shared.service.BBProfileService):
// the logged-in user's profile (the "profile" of the user's store entry; its "type" is a
// SharedConst.ProfileType: 0 instructor, 1 teaching assistant, 2 student).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {
namespace {
std::shared_ptr<ProfileResponse> myProfile() {
    json* user = stub::myUser();
    if (user == nullptr) {
        return stub::error<ProfileResponse>(stub::ResponseCodeNeedAuthorization, "Not signed in.");
    }
    json profile = stub::profileJson(*user);
    std::shared_ptr<ProfileResponse> response = stub::ok<ProfileResponse>();
    response->m_Profile = stub::make<Profile>(profile);
    response->m_ProfileWrapper = std::make_shared<ProfileWrapper>();
    switch (response->m_Profile->m_Type) {
        case 0: response->m_ProfileWrapper->m_Instructor = stub::make<Instructor>(profile); break;
        case 1: response->m_ProfileWrapper->m_TeachingAssistant = stub::make<TeachingAssistant>(profile); break;
        case 2: response->m_ProfileWrapper->m_Student = stub::make<Student>(profile); break;
        default: response->m_ProfileWrapper->m_Profile = response->m_Profile; break;
    }
    return response;
}
}

std::shared_ptr<ProfileResponse> ProfileService::ChangeAvatar(const char* a0, const char* a1) {
    return stub::ok<ProfileResponse>();
}

std::shared_ptr<ProfileResponse> ProfileService::GetMyProfile() {
    STORE_LOCK;
    std::shared_ptr<ProfileResponse> response = myProfile();
    response->m_IsCacheValid = response->m_ErrorCode == stub::ResponseCodeOk;
    return response;
}

std::shared_ptr<ProfileResponse> ProfileService::RefreshMyProfile(bool forceRefresh) {
    STORE_LOCK;
    return myProfile();
}

} // namespace BBMobileSDK
