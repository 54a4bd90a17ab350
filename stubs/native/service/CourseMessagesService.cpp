// Stands in for the SDK's CourseMessagesService (binding: com.melnofen.mobile.shared.service.BBCourseMessagesService):
// the messages of a course between its members, for the logged-in user enrolled in it. A message
// of the store's "messages" names its course, its author (creatorId), its recipients
// (recipientIds, ccIds, bccIds), subject, text (message), date (createdDate) and, for a reply,
// the message it answers (parentId). The user's inbox holds the messages sent to the user, the
// sent folder those the user wrote; a message is read by its author, by those in "readBy", and
// by every recipient when "isRead" is set. In an Ultra course (its id names ULTRA) messages are
// listed as conversations (a message and its replies, newest message shown). Writing, replying,
// marking read and deleting (for the user only) change the store.
#include "bbsdk/Sdk.h"
#include "Content.h"
#include <algorithm>
#include <cstdlib>
#include <map>

namespace BBMobileSDK {
namespace {
const char* INBOX = "0";
const char* SENT = "1";

bool isUltra(const std::string& courseId) { return courseId.find("ULTRA") != std::string::npos; }

using stub::contains, stub::mine, stub::readByMe, stub::sentToMe;

bool deletedForMe(const json& m) { return contains(m.value("deletedBy", json::array()), stub::myId()); }

// The enrolment role of a user as the one-letter role a message's people carry.
std::string roleLetter(const json& course, const std::string& userId) {
    std::string role = course.value("enrollments", json::object()).value(userId, "");
    if (role == "instructor") return "P";
    if (role == "teachingAssistant") return "T";
    if (role == "grader") return "G";
    if (role == "student") return "S";
    return "U";
}

Profile profileOf(const json& course, const std::string& userId) {
    json* user = stub::find(stub::list("users"), userId);
    json profile = user != nullptr ? stub::profileJson(*user) : json{{"id", userId}, {"userId", userId}};
    profile["userRole"] = roleLetter(course, userId);
    return *stub::make<Profile>(profile);
}

std::vector<Profile> profilesOf(const json& course, const json& ids) {
    std::vector<Profile> profiles;
    for (const json& id : ids) {
        if (id.is_string()) profiles.push_back(profileOf(course, id.get<std::string>()));
    }
    return profiles;
}

// The first message of the conversation a message belongs to.
std::string conversationOf(const json& m) {
    const json* at = &m;
    for (int hops = 0; hops < 100 && !at->value("parentId", "").empty(); ++hops) {
        json* parent = stub::find(stub::list("messages"), at->value("parentId", ""));
        if (parent == nullptr) break;
        at = parent;
    }
    return at->value("id", "");
}

SharedMessage messageModel(const json& course, const json& m) {
    SharedMessage s;
    s.m_Id = m.value("id", "");
    s.m_ConversationId = isUltra(course.value("id", "")) ? conversationOf(m) : s.m_Id;
    s.m_Subject = m.value("subject", "");
    s.m_MessageDescription = m.value("message", "");
    s.m_PostDate = m.value("createdDate", 0LL);
    s.m_IsRead = readByMe(m);
    s.m_IsReply = !m.value("parentId", "").empty();
    s.m_Sender = std::make_shared<Profile>(profileOf(course, m.value("creatorId", "")));
    s.m_Participants = profilesOf(course, m.value("recipientIds", json::array()));
    s.m_CcParticipants = profilesOf(course, m.value("ccIds", json::array()));
    if (mine(m)) s.m_BccParticipants = profilesOf(course, m.value("bccIds", json::array()));
    if (m.contains("attachment") && m["attachment"].is_object()) {
        s.m_Attachment = stub::make<Attachment>(m["attachment"]);
        s.m_IsExistingAttachment = true;
    }
    return s;
}

CourseMessages entryOf(const json& course, const std::vector<const json*>& messages) {
    CourseMessages entry;
    entry.m_CourseId = course.value("id", "");
    entry.m_CanReplied = true;
    if (!messages.empty()) {
        entry.m_CreatorId = messages.front()->value("creatorId", "");
        entry.m_CreatedDate = messages.front()->value("createdDate", 0LL);
        entry.m_UpdatedDate = messages.back()->value("createdDate", 0LL);
        entry.m_BroadCastAll = messages.front()->value("broadCastAll", false);
    }
    for (const json* m : messages) {
        entry.m_Message.push_back(messageModel(course, *m));
    }
    return entry;
}

// The user's messages of a course in a folder ("0" inbox, "1" sent; other folders hold none),
// newest first.
std::vector<const json*> folderMessages(const std::string& courseId, const std::string& folderType) {
    std::vector<const json*> found;
    for (const json& m : stub::list("messages")) {
        if (m.value("courseId", "") != courseId || deletedForMe(m)) continue;
        if ((folderType == SENT && mine(m)) || (folderType != SENT && folderType == INBOX && sentToMe(m))) {
            found.push_back(&m);
        }
    }
    std::stable_sort(found.begin(), found.end(), [](const json* a, const json* b) {
        return a->value("createdDate", 0LL) > b->value("createdDate", 0LL);
    });
    return found;
}

std::shared_ptr<CourseMessagesResponse> courseMessages(const std::string& courseId, const std::string& folderType,
        int offset, int limit, bool cached) {
    STORE_LOCK;
    int code = 0;
    std::string message;
    json* course = stub::enrolledCourse(courseId, code, message);
    if (course == nullptr) {
        return stub::error<CourseMessagesResponse>(code, message);
    }
    std::vector<const json*> messages = folderMessages(courseId, folderType);
    std::vector<std::vector<const json*>> entries;
    if (isUltra(courseId)) {
        // One entry per conversation, showing its newest message.
        std::vector<std::string> seen;
        for (const json* m : messages) {
            std::string conversation = conversationOf(*m);
            if (std::find(seen.begin(), seen.end(), conversation) == seen.end()) {
                seen.push_back(conversation);
                entries.push_back({m});
            }
        }
    } else {
        for (const json* m : messages) entries.push_back({m});
    }
    std::shared_ptr<CourseMessagesResponse> response = stub::ok<CourseMessagesResponse>();
    response->m_Course = stub::courseModel(*course);
    int total = static_cast<int>(entries.size());
    int from = std::max(0, std::min(offset, total));
    int to = limit > 0 ? std::min(total, from + limit) : total;
    for (int i = from; i < to; ++i) {
        response->m_CourseMessages.push_back(entryOf(*course, entries[i]));
    }
    response->m_Paging = std::make_shared<Paging>();
    response->m_Paging->m_Offset = from;
    response->m_Paging->m_Limit = limit > 0 ? limit : total;
    response->m_Paging->m_Count = total;
    response->m_IsCacheValid = cached;
    return response;
}

// A message (original course) or a conversation (Ultra course), oldest message first.
std::shared_ptr<CourseMessagesResponse> conversation(const std::string& courseId, const std::string& id, bool cached) {
    STORE_LOCK;
    int code = 0;
    std::string message;
    json* course = stub::enrolledCourse(courseId, code, message);
    if (course == nullptr) {
        return stub::error<CourseMessagesResponse>(code, message);
    }
    json* found = stub::find(stub::list("messages"), id);
    if (found == nullptr || found->value("courseId", "") != courseId || !(mine(*found) || sentToMe(*found)) || deletedForMe(*found)) {
        return stub::error<CourseMessagesResponse>(stub::ResponseCodeResourceNotFound, "No such message.");
    }
    std::vector<const json*> messages;
    if (isUltra(courseId)) {
        std::string root = conversationOf(*found);
        for (const json& m : stub::list("messages")) {
            if (m.value("courseId", "") == courseId && conversationOf(m) == root && (mine(m) || sentToMe(m)) && !deletedForMe(m)) {
                messages.push_back(&m);
            }
        }
        std::stable_sort(messages.begin(), messages.end(), [](const json* a, const json* b) {
            return a->value("createdDate", 0LL) < b->value("createdDate", 0LL);
        });
    } else {
        messages.push_back(found);
    }
    std::shared_ptr<CourseMessagesResponse> response = stub::ok<CourseMessagesResponse>();
    response->m_Course = stub::courseModel(*course);
    response->m_CourseMessages.push_back(entryOf(*course, messages));
    response->m_IsCacheValid = cached;
    return response;
}

std::shared_ptr<MessageFoldersResponse> folders(const std::string& courseId, bool cached) {
    STORE_LOCK;
    int code = 0;
    std::string message;
    json* course = stub::enrolledCourse(courseId, code, message);
    if (course == nullptr) {
        return stub::error<MessageFoldersResponse>(code, message);
    }
    std::shared_ptr<MessageFoldersResponse> response = stub::ok<MessageFoldersResponse>();
    for (auto folder : {std::make_pair(INBOX, "Inbox"), std::make_pair(SENT, "Sent")}) {
        MessageFolder f;
        f.m_Id = folder.first == INBOX ? "inbox" : "sent";
        f.m_FolderName = folder.second;
        f.m_FolderType = folder.first;
        f.m_Counts = std::make_shared<FolderCount>();
        f.m_Counts->m_MessageStatusCounts = std::make_shared<MessageCounts>();
        for (const json* m : folderMessages(courseId, folder.first)) {
            f.m_Counts->m_MessageStatusCounts->m_TotalCount++;
            if (!readByMe(*m)) f.m_Counts->m_MessageStatusCounts->m_UnreadCount++;
        }
        response->m_Folder.push_back(f);
    }
    response->m_IsCacheValid = cached;
    return response;
}

std::shared_ptr<ParticipantsResponse> participants(const std::string& courseId, bool cached) {
    STORE_LOCK;
    int code = 0;
    std::string message;
    json* course = stub::enrolledCourse(courseId, code, message);
    if (course == nullptr) {
        return stub::error<ParticipantsResponse>(code, message);
    }
    std::shared_ptr<ParticipantsResponse> response = stub::ok<ParticipantsResponse>();
    json enrollments = course->value("enrollments", json::object());
    for (auto& e : enrollments.items()) {
        response->m_Participants.push_back(profileOf(*course, e.key()));
    }
    response->m_IsCacheValid = cached;
    return response;
}

json idsOf(const std::vector<Profile>& people) {
    json ids = json::array();
    for (const Profile& p : people) {
        if (!p.m_Id.empty()) ids.push_back(p.m_Id);
    }
    return ids;
}

// Stores a message (a reply when parentId is given) written by the user.
std::shared_ptr<SharedBaseResponse> send(const std::string& courseId, const std::string& parentId, CourseMessages* messages) {
    STORE_LOCK;
    int code = 0;
    std::string text;
    json* course = stub::enrolledCourse(courseId, code, text);
    if (course == nullptr) {
        return stub::error<SharedBaseResponse>(code, text);
    }
    if (course->value("isClosed", false)) {
        return stub::error<SharedBaseResponse>(stub::ResponseCodeRequestError, "The course is closed.");
    }
    if (messages == nullptr || messages->m_Message.empty()) {
        return stub::error<SharedBaseResponse>(stub::ResponseCodeRequestError, "Nothing to send.");
    }
    const SharedMessage& m = messages->m_Message.front();
    json* answered = parentId.empty() ? nullptr : stub::find(stub::list("messages"), parentId);
    json parent = answered != nullptr ? *answered : json();
    json recipients = idsOf(m.m_Participants);
    if (recipients.empty() && parent.is_object()) {
        // A reply without named recipients goes to those the answered message was between.
        recipients = mine(parent) ? parent.value("recipientIds", json::array()) : json::array({parent.value("creatorId", "")});
    }
    if (recipients.empty() && !messages->m_BroadCastAll) {
        return stub::error<SharedBaseResponse>(stub::ResponseCodeRequestError, "A message needs a recipient.");
    }
    for (const json& id : recipients) {
        if (!course->value("enrollments", json::object()).contains(id.get<std::string>())) {
            return stub::error<SharedBaseResponse>(stub::ResponseCodeRequestError, "A recipient is not in this course.");
        }
    }
    json stored = {{"id", "_m_" + std::to_string(stub::nextNumber("nextMessageNumber")) + "_1"}, {"courseId", courseId},
                   {"creatorId", stub::myId()}, {"recipientIds", recipients},
                   {"ccIds", idsOf(m.m_CcParticipants)}, {"bccIds", idsOf(m.m_BccParticipants)},
                   {"subject", m.m_Subject.empty() && parent.is_object() ? parent.value("subject", "") : m.m_Subject},
                   {"message", m.m_MessageDescription}, {"createdDate", stub::nowMillis()}};
    if (parent.is_object()) stored["parentId"] = parentId;
    if (messages->m_BroadCastAll) stored["broadCastAll"] = true;
    if (m.m_Attachment && !m.m_Attachment->m_FileName.empty()) stored["attachment"] = toJson(*m.m_Attachment);
    stub::list("messages").push_back(stored);
    return stub::ok<SharedBaseResponse>();
}
}

std::shared_ptr<SharedBaseResponse> CourseMessagesService::CreateMessage(const char* courseId, bool isInBox, bool isIndividual, CourseMessages* messages) {
    return send(stub::text(courseId), "", messages);
}

std::shared_ptr<SharedBaseResponse> CourseMessagesService::CreateMessageWithRetry(const char* a0, bool a1) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<SharedBaseResponse> CourseMessagesService::DeleteConversation(const char* courseId, const char* conversationId, const char* folderType, const char* folderId, bool isArchived) {
    STORE_LOCK;
    int code = 0;
    std::string message;
    if (stub::enrolledCourse(stub::text(courseId), code, message) == nullptr) {
        return stub::error<SharedBaseResponse>(code, message);
    }
    bool any = false;
    for (json& m : stub::list("messages")) {
        bool inConversation = m.value("id", "") == stub::text(conversationId)
                || (isUltra(stub::text(courseId)) && conversationOf(m) == stub::text(conversationId));
        if (m.value("courseId", "") == stub::text(courseId) && inConversation && (mine(m) || sentToMe(m))) {
            json& deletedBy = m["deletedBy"];
            if (!deletedBy.is_array()) deletedBy = json::array();
            if (!contains(deletedBy, stub::myId())) deletedBy.push_back(stub::myId());
            any = true;
        }
    }
    return any ? stub::ok<SharedBaseResponse>() : stub::error<SharedBaseResponse>(stub::ResponseCodeResourceNotFound, "No such message.");
}

std::shared_ptr<MessagesResponse> CourseMessagesService::GetCourseMessages(bool a0) {
    return stub::ok<MessagesResponse>();
}

std::shared_ptr<CourseMessagesResponse> CourseMessagesService::GetCourseMessagesById(const char* courseId, bool isSync, const char* folderType, const char* folderId) {
    return courseMessages(stub::text(courseId), stub::text(folderType), 0, 0, true);
}

std::shared_ptr<CourseMessagesResponse> CourseMessagesService::GetMessageConversations(const char* courseId, const char* conversationId, bool onlyOnline) {
    return conversation(stub::text(courseId), stub::text(conversationId), true);
}

std::shared_ptr<MessageFoldersResponse> CourseMessagesService::GetMessageFolders(const char* courseId, bool archived) {
    return folders(stub::text(courseId), true);
}

std::shared_ptr<ParticipantsResponse> CourseMessagesService::GetParticipantsList(const char* courseId, bool isInbox) {
    return participants(stub::text(courseId), true);
}

std::shared_ptr<MessagesResponse> CourseMessagesService::RefreshCourseMessages(bool a0, bool a1) {
    return stub::ok<MessagesResponse>();
}

std::shared_ptr<CourseMessagesResponse> CourseMessagesService::RefreshCourseMessagesById(const char* courseId, bool isSync, const char* offset, const char* limit, const char* folderType, const char* folderId, bool cacheFirst) {
    return courseMessages(stub::text(courseId), stub::text(folderType), std::atoi(stub::text(offset).c_str()), std::atoi(stub::text(limit).c_str()), false);
}

std::shared_ptr<CourseMessagesResponse> CourseMessagesService::RefreshMessageConversations(const char* courseId, const char* conversationId, int pageSize, bool onlyOnline, const char* folderType, const char* folderId, bool cacheFirst) {
    return conversation(stub::text(courseId), stub::text(conversationId), false);
}

std::shared_ptr<MessageFoldersResponse> CourseMessagesService::RefreshMessageFolders(const char* courseId, bool archived, bool cacheFirst) {
    return folders(stub::text(courseId), false);
}

std::shared_ptr<ParticipantsResponse> CourseMessagesService::RefreshParticipantsList(const char* courseId, bool isInbox, bool cacheFirst) {
    return participants(stub::text(courseId), false);
}

std::shared_ptr<SharedBaseResponse> CourseMessagesService::ReplyMessage(const char* courseId, const char* messageId, bool isRetry, bool onlyOnline, bool cacheCheck, CourseMessages* messages) {
    STORE_LOCK;
    json* parent = stub::find(stub::list("messages"), stub::text(messageId));
    if (parent == nullptr || parent->value("courseId", "") != stub::text(courseId)) {
        return stub::error<SharedBaseResponse>(stub::ResponseCodeResourceNotFound, "No such message.");
    }
    return send(stub::text(courseId), stub::text(messageId), messages);
}

std::shared_ptr<SharedBaseResponse> CourseMessagesService::ReplyMessageWithRetry(const char* a0, bool a1) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<SharedBaseResponse> CourseMessagesService::UpdateReadStatusForMessage(const char* courseId, const char* messageId, CourseMessages* messages, bool isOrganization) {
    STORE_LOCK;
    int code = 0;
    std::string text;
    if (stub::enrolledCourse(stub::text(courseId), code, text) == nullptr) {
        return stub::error<SharedBaseResponse>(code, text);
    }
    // Each message handed over carries the read state to set for it (its isRead).
    std::map<std::string, bool> isRead;
    if (messages != nullptr) {
        for (const SharedMessage& m : messages->m_Message) isRead[m.m_Id] = m.m_IsRead;
    }
    for (json& m : stub::list("messages")) {
        if (m.value("courseId", "") != stub::text(courseId) || isRead.count(m.value("id", "")) == 0) {
            continue;
        }
        json& readBy = m["readBy"];
        json& unreadBy = m["unreadBy"];
        if (!readBy.is_array()) readBy = json::array();
        if (!unreadBy.is_array()) unreadBy = json::array();
        readBy.erase(std::remove(readBy.begin(), readBy.end(), stub::myId()), readBy.end());
        unreadBy.erase(std::remove(unreadBy.begin(), unreadBy.end(), stub::myId()), unreadBy.end());
        (isRead[m.value("id", "")] ? readBy : unreadBy).push_back(stub::myId());
    }
    return stub::ok<SharedBaseResponse>();
}

} // namespace BBMobileSDK
