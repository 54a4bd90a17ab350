// Stands in for the SDK's CourseMessagesService (binding: com.melnofen.mobile.shared.service.BBCourseMessagesService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<SharedBaseResponse> CourseMessagesService::CreateMessage(const char* a0, bool a1, bool a2, CourseMessages* a3) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<SharedBaseResponse> CourseMessagesService::CreateMessageWithRetry(const char* a0, bool a1) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<SharedBaseResponse> CourseMessagesService::DeleteConversation(const char* a0, const char* a1, const char* a2, const char* a3, bool a4) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<MessagesResponse> CourseMessagesService::GetCourseMessages(bool a0) {
    return stub::ok<MessagesResponse>();
}

std::shared_ptr<CourseMessagesResponse> CourseMessagesService::GetCourseMessagesById(const char* a0, bool a1, const char* a2, const char* a3) {
    return stub::ok<CourseMessagesResponse>();
}

std::shared_ptr<CourseMessagesResponse> CourseMessagesService::GetMessageConversations(const char* a0, const char* a1, bool a2) {
    return stub::ok<CourseMessagesResponse>();
}

std::shared_ptr<MessageFoldersResponse> CourseMessagesService::GetMessageFolders(const char* a0, bool a1) {
    return stub::ok<MessageFoldersResponse>();
}

std::shared_ptr<ParticipantsResponse> CourseMessagesService::GetParticipantsList(const char* a0, bool a1) {
    return stub::ok<ParticipantsResponse>();
}

std::shared_ptr<MessagesResponse> CourseMessagesService::RefreshCourseMessages(bool a0, bool a1) {
    return stub::ok<MessagesResponse>();
}

std::shared_ptr<CourseMessagesResponse> CourseMessagesService::RefreshCourseMessagesById(const char* a0, bool a1, const char* a2, const char* a3, const char* a4, bool a5, bool a6) {
    return stub::ok<CourseMessagesResponse>();
}

std::shared_ptr<CourseMessagesResponse> CourseMessagesService::RefreshMessageConversations(const char* a0, const char* a1, int a2, bool a3, const char* a4, const char* a5, bool a6) {
    return stub::ok<CourseMessagesResponse>();
}

std::shared_ptr<MessageFoldersResponse> CourseMessagesService::RefreshMessageFolders(const char* a0, bool a1, bool a2) {
    return stub::ok<MessageFoldersResponse>();
}

std::shared_ptr<ParticipantsResponse> CourseMessagesService::RefreshParticipantsList(const char* a0, bool a1, bool a2) {
    return stub::ok<ParticipantsResponse>();
}

std::shared_ptr<SharedBaseResponse> CourseMessagesService::ReplyMessage(const char* a0, const char* a1, bool a2, bool a3, bool a4, CourseMessages* a5) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<SharedBaseResponse> CourseMessagesService::ReplyMessageWithRetry(const char* a0, bool a1) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<SharedBaseResponse> CourseMessagesService::UpdateReadStatusForMessage(const char* a0, const char* a1, CourseMessages* a2, bool a3) {
    return stub::ok<SharedBaseResponse>();
}

} // namespace BBMobileSDK
