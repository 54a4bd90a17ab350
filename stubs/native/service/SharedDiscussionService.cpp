// Stands in for the SDK's SharedDiscussionService (binding: com.melnofen.mobile.shared.service.BBSharedDiscussionService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<DiscussionDeleteResponse> SharedDiscussionService::DeleteDiscussionPost(const char* a0, bool a1, const char* a2, const char* a3, bool a4) {
    return stub::ok<DiscussionDeleteResponse>();
}

std::shared_ptr<SharedBaseResponse> SharedDiscussionService::EditDiscussionPost(const std::string& a0, bool a1, const std::string& a2, const std::string& a3, DiscussionPostSubmission* a4) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<SharedBaseResponse> SharedDiscussionService::EditDiscussionPost(const char* a0, bool a1, const char* a2, const char* a3, const char* a4, bool a5) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<DiscussionThreadPermissionResponse> SharedDiscussionService::GetCreateThreadPermission(const std::string& a0, bool a1, const std::string& a2, const std::string& a3) {
    return stub::ok<DiscussionThreadPermissionResponse>();
}

std::shared_ptr<DiscussionResponse> SharedDiscussionService::GetDiscussionGroupById(const char* a0, const char* a1) {
    return stub::ok<DiscussionResponse>();
}

std::shared_ptr<DiscussionGroupSettingResponse> SharedDiscussionService::GetDiscussionGroupSettingById(const char* a0, const char* a1) {
    return stub::ok<DiscussionGroupSettingResponse>();
}

std::shared_ptr<DiscussionResponse> SharedDiscussionService::GetDiscussionList(const char* a0) {
    return stub::ok<DiscussionResponse>();
}

std::shared_ptr<PostResponse> SharedDiscussionService::GetDiscussionPostById(const char* a0, const char* a1, const char* a2) {
    return stub::ok<PostResponse>();
}

std::shared_ptr<DiscussionResponse> SharedDiscussionService::GetDiscussionThreadById(const char* a0, const char* a1) {
    return stub::ok<DiscussionResponse>();
}

std::shared_ptr<SharedBaseResponse> SharedDiscussionService::ReadDiscussionPost(const char* a0, bool a1, const char* a2, const std::vector<StringWrapper>& a3) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<PostResponse> SharedDiscussionService::RefreshDirectDiscussionPostById(const char* a0, bool a1, const char* a2, const char* a3, const char* a4, const char* a5, bool a6) {
    return stub::ok<PostResponse>();
}

std::shared_ptr<DiscussionResponse> SharedDiscussionService::RefreshDiscussionGroupById(const char* a0, bool a1, int a2, const char* a3, bool a4) {
    return stub::ok<DiscussionResponse>();
}

std::shared_ptr<DiscussionResponse> SharedDiscussionService::RefreshDiscussionList(const char* a0, bool a1, bool a2) {
    return stub::ok<DiscussionResponse>();
}

std::shared_ptr<PostResponse> SharedDiscussionService::RefreshDiscussionPostById(const char* a0, bool a1, const char* a2, const char* a3, bool a4) {
    return stub::ok<PostResponse>();
}

std::shared_ptr<DiscussionResponse> SharedDiscussionService::RefreshDiscussionThreadById(const char* a0, bool a1, const char* a2, int a3, const char* a4, const char* a5, bool a6) {
    return stub::ok<DiscussionResponse>();
}

std::shared_ptr<SharedBaseResponse> SharedDiscussionService::ReplyDiscussionPost(const std::string& a0, bool a1, const std::string& a2, const std::string& a3, DiscussionPostSubmission* a4) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<SharedBaseResponse> SharedDiscussionService::ReplyDiscussionPost(const char* a0, bool a1, const char* a2, const char* a3, const char* a4, bool a5) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<SharedBaseResponse> SharedDiscussionService::StartDiscussionThread(const char* a0, bool a1, const char* a2, const char* a3, DiscussionSubmission* a4) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<SharedBaseResponse> SharedDiscussionService::UpdateDiscussionSettings(const char* a0, bool a1, const char* a2, DiscussionResponse* a3) {
    return stub::ok<SharedBaseResponse>();
}

} // namespace BBMobileSDK
