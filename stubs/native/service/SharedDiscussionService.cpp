// Stands in for the SDK's SharedDiscussionService (binding: com.melnofen.mobile.shared.service.BBSharedDiscussionService):
// a course's discussions for the logged-in user enrolled in it. The discussions are the course's
// "discussions" in the store (discussion groups with their "threads", and threads on their own)
// and the discussion items of its content ("outline"); a group's settings are its
// "discussionGroupSetting". The posts are the store's "discussionPosts": each names its course,
// its thread (discussionThreadId, the thread's id) and, for a reply, the post it answers
// (parentId); the thread's first post is its seed post. Starting a thread, replying, editing and
// deleting change the store; replies are listed oldest first.
#include "bbsdk/Sdk.h"
#include "Content.h"
#include <algorithm>

namespace BBMobileSDK {
namespace {
using stub::eachDiscussion, stub::isGroupType, stub::isThreadType;

bool iTeach(const json& course) { return stub::gradingRole(stub::myRole(course)); }

// The thread whose id or discussion id is one of the given ids (empty ids never match).
json* findThread(json& course, std::initializer_list<std::string> ids, json** group) {
    json* found = nullptr;
    eachDiscussion(course, [&](json& item, json* in) {
        if (found != nullptr || !isThreadType(item.value("type", ""))) {
            return;
        }
        for (const std::string& id : ids) {
            if (!id.empty() && (item.value("id", "") == id || item.value("discussionId", "") == id)) {
                found = &item;
                if (group != nullptr) *group = in;
                return;
            }
        }
    });
    return found;
}

json* findGroup(json& course, const std::string& id) {
    json* found = nullptr;
    eachDiscussion(course, [&](json& item, json*) {
        if (found == nullptr && !id.empty() && isGroupType(item.value("type", ""))
                && (item.value("discussionGroupId", "") == id || item.value("id", "") == id)) {
            found = &item;
        }
    });
    return found;
}

std::shared_ptr<Profile> profileOf(const std::string& userId) {
    json* user = stub::find(stub::list("users"), userId);
    return user != nullptr ? stub::make<Profile>(stub::profileJson(*user)) : nullptr;
}

bool featureEnabled(const std::string& name) {
    json* feature = stub::find(stub::list("features"), name, "name");
    return feature != nullptr && feature->value("enabled", false);
}

// A group's settings (a thread outside a group: the course's own discussion settings).
std::shared_ptr<DiscussionGroupSetting> settingOf(const json* group, const json& course) {
    json setting = group != nullptr ? group->value("discussionGroupSetting", json::object())
                                    : course.value("discussionSetting", json::object());
    std::shared_ptr<DiscussionGroupSetting> s = stub::make<DiscussionGroupSetting>(setting);
    s->m_IsForumAvailable = true;
    s->m_AllowFileAttachments = s->m_AllowFileAttachments && featureEnabled("PAGE_DISCUSSION_ATTACHMENT_UPLOAD");
    return s;
}

// The posts of a thread (by the thread's id), oldest first.
std::vector<json*> postsOf(const std::string& courseId, const std::string& threadId) {
    std::vector<json*> posts;
    for (json& post : stub::list("discussionPosts")) {
        if (post.value("courseId", "") == courseId && post.value("discussionThreadId", "") == threadId) {
            posts.push_back(&post);
        }
    }
    std::stable_sort(posts.begin(), posts.end(), [](json* a, json* b) {
        return a->value("submitDate", 0LL) < b->value("submitDate", 0LL);
    });
    return posts;
}

json* seedOf(const std::vector<json*>& posts) {
    for (json* post : posts) {
        if (post->value("isSeedPost", false)) {
            return post;
        }
    }
    return posts.empty() ? nullptr : posts.front();
}

// A post with its direct replies (each with its own reply count).
DiscussionPost postModel(const json& post, const std::vector<json*>& all, const json& course, const json* group, bool withReplies) {
    DiscussionPost p;
    std::string me = stub::myId();
    std::shared_ptr<DiscussionGroupSetting> setting = settingOf(group, course);
    p.m_Id = post.value("id", "");
    p.m_Subject = post.value("subject", "");
    p.m_Comment = post.value("comment", "");
    p.m_ParentId = post.value("parentId", "");
    p.m_DiscussionThreadId = post.value("discussionThreadId", "");
    p.m_DiscussionGroupId = group != nullptr ? group->value("discussionGroupId", "") : "";
    p.m_IsSeedPost = post.value("isSeedPost", false);
    p.m_IsAnonymous = post.value("isAnonymous", false);
    p.m_IsEdited = post.value("isEdited", false);
    p.m_SubmitDate = post.value("submitDate", 0LL);
    p.m_ModifiedDate = post.value("modifiedDate", p.m_SubmitDate);
    p.m_Creator = profileOf(post.value("creatorId", ""));
    p.m_SelfCreated = post.value("creatorId", "") == me;
    p.m_Status = post.value("status", 1);
    json readBy = post.value("readBy", json::array());
    p.m_IsNew = !p.m_SelfCreated && std::find(readBy.begin(), readBy.end(), me) == readBy.end();
    p.m_AllowReply = true;
    p.m_AllowEdit = p.m_SelfCreated || iTeach(course);
    p.m_AllowDelete = p.m_SelfCreated || iTeach(course);
    p.m_AllowFileAttachments = setting->m_AllowFileAttachments;
    p.m_ReplyHaveSubject = setting->m_ReplyHaveSubject;
    for (const json& a : post.value("attachments", json::array())) {
        p.m_Attachments.push_back(*stub::make<Attachment>(a));
    }
    for (json* reply : all) {
        if (reply->value("parentId", "") == p.m_Id) {
            p.m_ReplyCount++;
            if (withReplies) {
                p.m_Replies.push_back(postModel(*reply, all, course, group, false));
            }
        }
    }
    p.m_ReplySelf = p.m_ReplyCount > 0;
    return p;
}

// A group of discussions as its own model (without its threads).
std::shared_ptr<DiscussionGroup> groupModel(const json& group, const json& course) {
    std::shared_ptr<DiscussionGroup> g = stub::make<DiscussionGroup>(group);
    g->m_CourseOutLineType = group.value("type", "") == "GradedDiscussionGroup" ? 14 : 13;
    g->m_DiscussionGroupSetting = settingOf(&group, course);
    g->m_DiscussionThreadCount = static_cast<int>(group.value("threads", json::array()).size());
    return g;
}

// The thread part of a wrapped thread (plain or graded).
std::shared_ptr<DiscussionThread> threadIn(CourseOutlineObjectWrapper& w) {
    if (w.m_GradedDiscussionThread) return w.m_GradedDiscussionThread;
    return w.m_DiscussionThread;
}

// A thread in the wrapper slot of its type, with its counts, its group and, when asked, its seed
// post and the seed post's replies.
CourseOutlineObjectWrapper threadWrapper(json& course, const json& thread, const json* group, bool withPosts) {
    CourseOutlineObjectWrapper w = stub::wrapOutline(thread, stub::courseModel(course));
    std::shared_ptr<DiscussionThread> t = threadIn(w);
    std::vector<json*> posts = postsOf(course.value("id", ""), thread.value("id", ""));
    json* seed = seedOf(posts);
    std::string creatorId = thread.value("creatorId", seed != nullptr ? seed->value("creatorId", "") : "");
    t->m_Creator = profileOf(creatorId);
    t->m_SelfCreated = creatorId == stub::myId();
    t->m_TotalCommentCount = static_cast<int>(posts.size()) - (seed != nullptr ? 1 : 0);
    if (group != nullptr) {
        t->m_DiscussionGroup = groupModel(*group, course);
    } else {
        // A thread on its own (its own forum, from stub::wrapOutline) has the course's settings.
        t->m_DiscussionGroup->m_DiscussionGroupSetting = settingOf(nullptr, course);
    }
    if (withPosts && seed != nullptr) {
        t->m_SeedPost = std::make_shared<DiscussionPost>(postModel(*seed, posts, course, group, true));
    }
    return w;
}

// A group in the wrapper slot of its type, with its threads.
CourseOutlineObjectWrapper groupWrapper(json& course, json& group) {
    CourseOutlineObjectWrapper w = stub::wrapOutline(group, stub::courseModel(course));
    std::shared_ptr<DiscussionGroup> g = w.m_GradedDiscussionGroup ? w.m_GradedDiscussionGroup : w.m_DiscussionGroup;
    std::shared_ptr<DiscussionGroup> model = groupModel(group, course);
    g->m_DiscussionGroupSetting = model->m_DiscussionGroupSetting;
    g->m_DiscussionThreadCount = model->m_DiscussionThreadCount;
    for (json& thread : group["threads"]) {
        CourseOutlineObjectWrapper tw = threadWrapper(course, thread, &group, false);
        g->m_DiscussionThreads.push_back(*threadIn(tw));
        g->m_DiscussionThreadsWrappers.push_back(tw);
    }
    return w;
}

std::shared_ptr<DiscussionResponse> discussionList(const std::string& courseId, bool cached) {
    STORE_LOCK;
    int code = 0;
    std::string message;
    json* course = stub::enrolledCourse(courseId, code, message);
    if (course == nullptr) {
        return stub::error<DiscussionResponse>(code, message);
    }
    std::shared_ptr<DiscussionFolder> folder = std::make_shared<DiscussionFolder>();
    folder->m_Id = "discussions-" + courseId;
    folder->m_ParentFolderId = folder->m_Id;
    folder->m_Title = "Discussions";
    folder->m_CourseOutLineType = 4;
    folder->m_IsCourseClosed = course->value("isClosed", false);
    folder->m_CanCreateThread = !folder->m_IsCourseClosed && settingOf(nullptr, *course)->m_AllowCreateNewThread;
    eachDiscussion(*course, [&](json& item, json* group) {
        if (group != nullptr) {
            return;
        }
        CourseOutlineObjectWrapper w = isGroupType(item.value("type", "")) ? groupWrapper(*course, item)
                                                                         : threadWrapper(*course, item, nullptr, false);
        std::shared_ptr<CourseOutlineObject> base = stub::make<CourseOutlineObject>(item);
        base->m_CourseOutLineType = stub::outlineType(item);
        folder->m_Discussions.push_back(*base);
        folder->m_DiscussionsWrapper.push_back(w);
    });
    std::shared_ptr<DiscussionResponse> response = stub::ok<DiscussionResponse>();
    response->m_DiscussionFolder = folder;
    response->m_IsCacheValid = cached;
    return response;
}

std::shared_ptr<DiscussionResponse> discussionGroup(const std::string& courseId, const std::string& groupId, bool cached) {
    STORE_LOCK;
    int code = 0;
    std::string message;
    json* course = stub::enrolledCourse(courseId, code, message);
    if (course == nullptr) {
        return stub::error<DiscussionResponse>(code, message);
    }
    json* group = findGroup(*course, groupId);
    if (group == nullptr) {
        return stub::error<DiscussionResponse>(stub::ResponseCodeResourceNotFound, "No such discussion.");
    }
    std::shared_ptr<DiscussionResponse> response = stub::ok<DiscussionResponse>();
    response->m_OutlineObjectWrapper = std::make_shared<CourseOutlineObjectWrapper>(groupWrapper(*course, *group));
    response->m_IsCacheValid = cached;
    return response;
}

std::shared_ptr<DiscussionResponse> discussionThread(const std::string& courseId, std::initializer_list<std::string> ids, bool cached) {
    STORE_LOCK;
    int code = 0;
    std::string message;
    json* course = stub::enrolledCourse(courseId, code, message);
    if (course == nullptr) {
        return stub::error<DiscussionResponse>(code, message);
    }
    json* group = nullptr;
    json* thread = findThread(*course, ids, &group);
    if (thread == nullptr) {
        return stub::error<DiscussionResponse>(stub::ResponseCodeResourceNotFound, "No such thread.");
    }
    std::shared_ptr<DiscussionResponse> response = stub::ok<DiscussionResponse>();
    response->m_OutlineObjectWrapper = std::make_shared<CourseOutlineObjectWrapper>(threadWrapper(*course, *thread, group, true));
    response->m_IsCacheValid = cached;
    return response;
}

// A post of a course (any thread when threadId names none) with its replies.
std::shared_ptr<PostResponse> discussionPost(const std::string& courseId, const std::string& threadId, const std::string& postId, bool cached) {
    STORE_LOCK;
    int code = 0;
    std::string message;
    json* course = stub::enrolledCourse(courseId, code, message);
    if (course == nullptr) {
        return stub::error<PostResponse>(code, message);
    }
    json* post = stub::find(stub::list("discussionPosts"), postId);
    if (post == nullptr || post->value("courseId", "") != courseId) {
        return stub::error<PostResponse>(250, "No such post.");
    }
    json* group = nullptr;
    json* thread = findThread(*course, {post->value("discussionThreadId", ""), threadId}, &group);
    std::vector<json*> posts = postsOf(courseId, post->value("discussionThreadId", ""));
    std::shared_ptr<PostResponse> response = stub::ok<PostResponse>();
    response->m_Reply = std::make_shared<DiscussionPost>(postModel(*post, posts, *course, thread != nullptr ? group : nullptr, true));
    response->m_IsCacheValid = cached;
    return response;
}

// The error of a post that the user may not write to the thread, or 0.
int checkWritable(const json& course, int& code, std::string& message) {
    if (course.value("isClosed", false)) {
        code = stub::ResponseCodeRequestError;
        message = "The course is closed.";
    }
    return code;
}

json attachmentJson(const Attachment* a) {
    if (a == nullptr || (a->m_FileName.empty() && a->m_Title.empty())) {
        return json();
    }
    return toJson(*a);
}

std::shared_ptr<SharedBaseResponse> reply(const std::string& courseId, const std::string& threadId, const std::string& parentId,
        const std::string& subject, const std::string& body, bool anonymous, const Attachment* attachment) {
    STORE_LOCK;
    int code = 0;
    std::string message;
    json* course = stub::enrolledCourse(courseId, code, message);
    if (course == nullptr || checkWritable(*course, code, message) != 0) {
        return stub::error<SharedBaseResponse>(code, message);
    }
    json* parent = stub::find(stub::list("discussionPosts"), parentId);
    if (parent == nullptr || parent->value("courseId", "") != courseId) {
        return stub::error<SharedBaseResponse>(250, "No such post.");
    }
    json* thread = findThread(*course, {parent->value("discussionThreadId", ""), threadId}, nullptr);
    if (thread != nullptr && thread->value("isLocked", false)) {
        return stub::error<SharedBaseResponse>(stub::ResponseCodeRequestError, "The thread is locked.");
    }
    json post = {{"id", "_p_" + std::to_string(stub::nextNumber("nextDiscussionNumber")) + "_1"}, {"courseId", courseId},
                 {"discussionThreadId", parent->value("discussionThreadId", "")}, {"parentId", parentId},
                 {"creatorId", stub::myId()}, {"subject", subject}, {"comment", body}, {"isAnonymous", anonymous},
                 {"submitDate", stub::nowMillis()}};
    json a = attachmentJson(attachment);
    if (!a.is_null()) post["attachments"] = json::array({a});
    stub::list("discussionPosts").push_back(post);
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<SharedBaseResponse> edit(const std::string& courseId, const std::string& postId, const std::string& subject,
        const std::string& body, bool anonymous, const Attachment* attachment) {
    STORE_LOCK;
    int code = 0;
    std::string message;
    json* course = stub::enrolledCourse(courseId, code, message);
    if (course == nullptr || checkWritable(*course, code, message) != 0) {
        return stub::error<SharedBaseResponse>(code, message);
    }
    json* post = stub::find(stub::list("discussionPosts"), postId);
    if (post == nullptr || post->value("courseId", "") != courseId) {
        return stub::error<SharedBaseResponse>(250, "No such post.");
    }
    if (post->value("creatorId", "") != stub::myId() && !iTeach(*course)) {
        return stub::error<SharedBaseResponse>(stub::ResponseCodeInvalidRole, "Only the author can edit this post.");
    }
    (*post)["subject"] = subject;
    (*post)["comment"] = body;
    (*post)["isAnonymous"] = anonymous;
    (*post)["isEdited"] = true;
    (*post)["modifiedDate"] = stub::nowMillis();
    json a = attachmentJson(attachment);
    if (!a.is_null()) (*post)["attachments"] = json::array({a});
    if (post->value("isSeedPost", false)) {
        // The thread is named by its seed post's subject.
        json* thread = findThread(*course, {post->value("discussionThreadId", "")}, nullptr);
        if (thread != nullptr && !subject.empty()) (*thread)["title"] = subject;
    }
    return stub::ok<SharedBaseResponse>();
}
}

std::shared_ptr<DiscussionDeleteResponse> SharedDiscussionService::DeleteDiscussionPost(const char* courseId, bool isOrganization, const char* threadId, const char* postId, bool isForceDelete) {
    STORE_LOCK;
    int code = 0;
    std::string message;
    json* course = stub::enrolledCourse(stub::text(courseId), code, message);
    if (course == nullptr) {
        return stub::error<DiscussionDeleteResponse>(code, message);
    }
    json& all = stub::list("discussionPosts");
    json* post = stub::find(all, stub::text(postId));
    if (post == nullptr || post->value("courseId", "") != stub::text(courseId)) {
        return stub::error<DiscussionDeleteResponse>(250, "No such post.");
    }
    if (post->value("creatorId", "") != stub::myId() && !iTeach(*course)) {
        return stub::error<DiscussionDeleteResponse>(stub::ResponseCodeInvalidRole, "Only the author can delete this post.");
    }
    json* group = nullptr;
    std::string threadOf = post->value("discussionThreadId", "");
    json* thread = findThread(*course, {threadOf}, &group);
    std::vector<json*> posts = postsOf(stub::text(courseId), threadOf);
    std::shared_ptr<DiscussionDeleteResponse> response = stub::ok<DiscussionDeleteResponse>();
    response->m_DeletedReply = std::make_shared<DiscussionPost>(postModel(*post, posts, *course, group, false));
    bool hasReplies = response->m_DeletedReply->m_ReplyCount > 0;
    if (hasReplies && !isForceDelete) {
        // A post that others answered stays in the thread, marked deleted.
        (*post)["status"] = 5;
        (*post)["selfDeleted"] = post->value("creatorId", "") == stub::myId();
        (*post)["comment"] = "";
        response->m_IsSoftDeleted = true;
        return response;
    }
    bool seed = post->value("isSeedPost", false);
    std::vector<std::string> gone = {post->value("id", "")};
    for (size_t i = 0; i < gone.size(); ++i) {
        for (json& p : all) {
            if (p.value("parentId", "") == gone[i]) gone.push_back(p.value("id", ""));
        }
    }
    if (seed) {
        // Deleting the seed post deletes its thread (with every post of it).
        for (json& p : all) {
            if (p.value("discussionThreadId", "") == threadOf) gone.push_back(p.value("id", ""));
        }
        json& holder = group != nullptr ? (*group)["threads"] : (*course)["discussions"];
        if (thread != nullptr && holder.is_array()) {
            std::string threadId = thread->value("id", "");
            holder.erase(std::remove_if(holder.begin(), holder.end(),
                    [&](const json& t) { return t.value("id", "") == threadId; }), holder.end());
        }
    }
    all.erase(std::remove_if(all.begin(), all.end(), [&](const json& p) {
        return std::find(gone.begin(), gone.end(), p.value("id", "")) != gone.end();
    }), all.end());
    return response;
}

std::shared_ptr<SharedBaseResponse> SharedDiscussionService::EditDiscussionPost(const std::string& courseId, bool isOrganization, const std::string& threadId, const std::string& postId, DiscussionPostSubmission* submission) {
    if (submission == nullptr) {
        return stub::error<SharedBaseResponse>(stub::ResponseCodeRequestError, "Nothing to post.");
    }
    return edit(courseId, postId, submission->m_Subject, submission->m_Body, submission->m_IsAnonymous, submission->m_Attachment.get());
}

std::shared_ptr<SharedBaseResponse> SharedDiscussionService::EditDiscussionPost(const char* courseId, bool isOrganization, const char* threadId, const char* postId, const char* body, bool isAnonymous) {
    STORE_LOCK;
    json* post = stub::find(stub::list("discussionPosts"), stub::text(postId));
    return edit(stub::text(courseId), stub::text(postId), post != nullptr ? post->value("subject", "") : "", stub::text(body), isAnonymous, nullptr);
}

std::shared_ptr<DiscussionThreadPermissionResponse> SharedDiscussionService::GetCreateThreadPermission(const std::string& courseId, bool isOrganization, const std::string& groupId, const std::string& folderId) {
    STORE_LOCK;
    int code = 0;
    std::string message;
    json* course = stub::enrolledCourse(courseId, code, message);
    if (course == nullptr) {
        return stub::error<DiscussionThreadPermissionResponse>(code, message);
    }
    json* group = groupId.empty() ? nullptr : findGroup(*course, groupId);
    std::shared_ptr<DiscussionGroupSetting> setting = settingOf(group, *course);
    std::shared_ptr<DiscussionThreadPermissionResponse> response = stub::ok<DiscussionThreadPermissionResponse>();
    response->m_Permission = std::make_shared<DiscussionThreadPermission>();
    response->m_Permission->m_AllowFileAttachments = setting->m_AllowFileAttachments;
    response->m_Permission->m_Deletable = iTeach(*course) || setting->m_AllowDeleteAllPosts;
    return response;
}

std::shared_ptr<DiscussionResponse> SharedDiscussionService::GetDiscussionGroupById(const char* courseId, const char* groupId) {
    return discussionGroup(stub::text(courseId), stub::text(groupId), true);
}

std::shared_ptr<DiscussionGroupSettingResponse> SharedDiscussionService::GetDiscussionGroupSettingById(const char* a0, const char* a1) {
    return stub::ok<DiscussionGroupSettingResponse>();
}

std::shared_ptr<DiscussionResponse> SharedDiscussionService::GetDiscussionList(const char* courseId) {
    return discussionList(stub::text(courseId), true);
}

std::shared_ptr<PostResponse> SharedDiscussionService::GetDiscussionPostById(const char* courseId, const char* threadId, const char* postId) {
    return discussionPost(stub::text(courseId), stub::text(threadId), stub::text(postId), true);
}

std::shared_ptr<DiscussionResponse> SharedDiscussionService::GetDiscussionThreadById(const char* courseId, const char* threadId) {
    return discussionThread(stub::text(courseId), {stub::text(threadId)}, true);
}

std::shared_ptr<SharedBaseResponse> SharedDiscussionService::ReadDiscussionPost(const char* courseId, bool isOrganization, const char* threadId, const std::vector<StringWrapper>& postIds) {
    STORE_LOCK;
    if (stub::myUser() == nullptr) {
        return stub::error<SharedBaseResponse>(stub::ResponseCodeNeedAuthorization, "Not signed in.");
    }
    for (const StringWrapper& id : postIds) {
        json* post = stub::find(stub::list("discussionPosts"), id.m_String);
        if (post == nullptr || post->value("courseId", "") != stub::text(courseId)) {
            continue;
        }
        json& readBy = (*post)["readBy"];
        if (!readBy.is_array()) readBy = json::array();
        if (std::find(readBy.begin(), readBy.end(), stub::myId()) == readBy.end()) readBy.push_back(stub::myId());
    }
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<PostResponse> SharedDiscussionService::RefreshDirectDiscussionPostById(const char* courseId, bool isOrganization, const char* threadId, const char* threadMark, const char* postId, const char* groupId, bool cacheFirst) {
    return discussionPost(stub::text(courseId), stub::text(threadId), stub::text(postId), false);
}

std::shared_ptr<DiscussionResponse> SharedDiscussionService::RefreshDiscussionGroupById(const char* courseId, bool isOrganization, int type, const char* groupId, bool cacheFirst) {
    return discussionGroup(stub::text(courseId), stub::text(groupId), false);
}

std::shared_ptr<DiscussionResponse> SharedDiscussionService::RefreshDiscussionList(const char* courseId, bool isOrganization, bool cacheFirst) {
    return discussionList(stub::text(courseId), false);
}

std::shared_ptr<PostResponse> SharedDiscussionService::RefreshDiscussionPostById(const char* courseId, bool isOrganization, const char* threadId, const char* postId, bool cacheFirst) {
    return discussionPost(stub::text(courseId), stub::text(threadId), stub::text(postId), false);
}

std::shared_ptr<DiscussionResponse> SharedDiscussionService::RefreshDiscussionThreadById(const char* courseId, bool isOrganization, const char* threadContentId, int type, const char* threadId, const char* groupId, bool cacheFirst) {
    return discussionThread(stub::text(courseId), {stub::text(threadContentId), stub::text(threadId)}, false);
}

std::shared_ptr<SharedBaseResponse> SharedDiscussionService::ReplyDiscussionPost(const std::string& courseId, bool isOrganization, const std::string& threadId, const std::string& postId, DiscussionPostSubmission* submission) {
    if (submission == nullptr) {
        return stub::error<SharedBaseResponse>(stub::ResponseCodeRequestError, "Nothing to post.");
    }
    return reply(courseId, threadId, postId, submission->m_Subject, submission->m_Body, submission->m_IsAnonymous, submission->m_Attachment.get());
}

std::shared_ptr<SharedBaseResponse> SharedDiscussionService::ReplyDiscussionPost(const char* courseId, bool isOrganization, const char* threadId, const char* postId, const char* body, bool isAnonymous) {
    return reply(stub::text(courseId), stub::text(threadId), stub::text(postId), "", stub::text(body), isAnonymous, nullptr);
}

std::shared_ptr<SharedBaseResponse> SharedDiscussionService::StartDiscussionThread(const char* courseId, bool isOrganization, const char* groupId, const char* folderId, DiscussionSubmission* submission) {
    STORE_LOCK;
    int code = 0;
    std::string message;
    json* course = stub::enrolledCourse(stub::text(courseId), code, message);
    if (course == nullptr || checkWritable(*course, code, message) != 0) {
        return stub::error<SharedBaseResponse>(code, message);
    }
    if (submission == nullptr || submission->m_Subject.empty()) {
        return stub::error<SharedBaseResponse>(stub::ResponseCodeRequestError, "A thread needs a subject.");
    }
    json* group = stub::missing(groupId) ? nullptr : findGroup(*course, stub::text(groupId));
    if (!stub::missing(groupId) && group == nullptr) {
        return stub::error<SharedBaseResponse>(stub::ResponseCodeResourceNotFound, "No such discussion.");
    }
    if (!iTeach(*course) && !settingOf(group, *course)->m_AllowCreateNewThread) {
        return stub::error<SharedBaseResponse>(stub::ResponseCodeInvalidRole, "Threads can't be started here.");
    }
    std::string n = std::to_string(stub::nextNumber("nextDiscussionNumber"));
    json thread = {{"type", "DiscussionThread"}, {"id", "_t_" + n + "_1"}, {"discussionId", "_d_" + n + "_1"},
                   {"title", submission->m_Subject}, {"creatorId", stub::myId()}, {"isAvailable", true},
                   {"isAnonymous", submission->m_IsAnonymous}, {"createdDate", stub::nowMillis()}};
    json& holder = group != nullptr ? (*group)["threads"] : (*course)["discussions"];
    if (!holder.is_array()) holder = json::array();
    holder.push_back(thread);
    json seed = {{"id", "_p_" + n + "_1"}, {"courseId", stub::text(courseId)}, {"discussionThreadId", thread["id"]},
                 {"isSeedPost", true}, {"creatorId", stub::myId()}, {"subject", submission->m_Subject},
                 {"comment", submission->m_Body}, {"isAnonymous", submission->m_IsAnonymous}, {"submitDate", stub::nowMillis()}};
    json a = attachmentJson(submission->m_Attachment.get());
    if (!a.is_null()) seed["attachments"] = json::array({a});
    stub::list("discussionPosts").push_back(seed);
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<SharedBaseResponse> SharedDiscussionService::UpdateDiscussionSettings(const char* a0, bool a1, const char* a2, DiscussionResponse* a3) {
    return stub::ok<SharedBaseResponse>();
}

} // namespace BBMobileSDK
