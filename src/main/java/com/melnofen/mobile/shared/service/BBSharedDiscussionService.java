/*
 * Bridges a native discussion service into Java through JavaCPP, exposing forum listing, refresh,
 * read, post, reply, edit, delete and settings calls. Each public method forwards its arguments by
 * position to a private native method bound to BBMobileSDK::SharedDiscussionService and returns
 * the native smart-pointer response wrapped as a Java Pointer subclass. Some wrappers first guard
 * against null arguments and return null without reaching native code. Others convert Java inputs
 * before the call: a list of post ids becomes a std::vector of StringWrapper, and submission beans
 * become native submission objects. Edit and reply each have two overloads, one that takes raw
 * message text with an anonymity flag and one that takes a submission bean.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.discussion.DiscussionDeleteResponse;
import com.melnofen.mobile.shared.model.discussion.DiscussionGroupSettingResponse;
import com.melnofen.mobile.shared.model.discussion.DiscussionPostSubmission;
import com.melnofen.mobile.shared.model.discussion.DiscussionResponse;
import com.melnofen.mobile.shared.model.discussion.DiscussionSubmission;
import com.melnofen.mobile.shared.model.discussion.DiscussionThreadPermissionResponse;
import com.melnofen.mobile.shared.model.discussion.PostResponse;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionPostSubmissionBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionSubmissionBean;
import com.melnofen.mobile.shared.utils.StringWrapper;
import com.melnofen.mobile.shared.utils.StringWrapperUtil;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import org.bytedeco.javacpp.annotation.StdVector;

@Name("SharedDiscussionService")
@Platform(include = {"shared/service/SharedDiscussionService.h"}, link = "BlackboardMobile")
@Namespace("BBMobileSDK")
public class BBSharedDiscussionService extends Pointer {
    // Allocates a new native discussion service owned by this Pointer.
    public BBSharedDiscussionService() { allocate(); }
    // Wraps an existing native address without allocating anything.
    public BBSharedDiscussionService(Pointer p) { super(p); }
    private native void allocate();

    // isReply is passed as the last positional argument of DeleteDiscussionPost, and native
    // binding follows position rather than the parameter names.
    public DiscussionDeleteResponse deleteDiscussionPost(String courseId, boolean isGroup,
                                                         String forumId, String postId,
                                                         boolean isReply)
    {
        return DeleteDiscussionPost(courseId, isGroup, forumId, postId, isReply);
    }
    // This is the text overload: the message content and anonymity flag go straight to the native
    // edit, and no null checks are made.
    public SharedBaseResponse editDiscussionPost(String courseId, boolean isGroup, String forumId,
                                                 String postId, String messageContent,
                                                 boolean isAnonymous)
    {
        return EditDiscussionPost(courseId, isGroup, forumId, postId, messageContent,
                isAnonymous);
    }

    public DiscussionThreadPermissionResponse getCreateThreadPermission(String courseId,
                                                                        boolean isGroup,
                                                                        String forumId,
                                                                        String userId)
    {
        // Returns null without calling native code when any of the three string ids is null, so a
        // null result can mean either rejected input or a null native response.
        if (courseId == null || userId == null || forumId == null) return null;
        return GetCreateThreadPermission(courseId, isGroup, forumId, userId);
    }
    // The two ids reach the native method in this order; when editing either signature, keep the
    // Java argument order aligned with the C++ one, because JNI binds by position.
    public DiscussionResponse getDiscussionGroupById(String courseId, String discussionId) {
        return GetDiscussionGroupById(courseId, discussionId);
    }
    public DiscussionGroupSettingResponse getDiscussionGroupSettingById(String courseId,
                                                                        String discussionId)
    {
        return GetDiscussionGroupSettingById(courseId, discussionId);
    }
    public DiscussionResponse getDiscussionList(String courseId) {
        return GetDiscussionList(courseId);
    }
    public PostResponse getDiscussionPostById(String courseId, String forumId, String postId) {
        return GetDiscussionPostById(courseId, forumId, postId);
    }
    public DiscussionResponse getDiscussionThreadById(String courseId, String forumId) {
        return GetDiscussionThreadById(courseId, forumId);
    }
    // Requires non-null courseId, forumId and postIdList, and returns null otherwise; an empty
    // list is still sent to native code.
    public SharedBaseResponse readDiscussionPost(String courseId, boolean isGroup,
                                                 String forumId, ArrayList<String> postIdList)
    {
        if (courseId == null || forumId == null || postIdList == null) return null;

        // StringListToStringWrapper packs the Java list into one StringWrapper, which @StdVector
        // marshals as a std::vector<BBMobileSDK::StringWrapper>.
        return ReadDiscussionPost(
                courseId,
                isGroup,
                forumId,
                StringWrapperUtil.StringListToStringWrapper(postIdList)
        );
    }
    // Every argument, including forceRefresh, is passed through unchanged with no null checks, in
    // the order the native method declares.
    public PostResponse refreshDirectDiscussionPostById(String courseId, boolean isGroup,
                                                        String forumId, String discussionId,
                                                        String postId, String userId,
                                                        boolean forceRefresh)
    {
        return RefreshDirectDiscussionPostById(courseId, isGroup, forumId, discussionId, postId,
                userId, forceRefresh);
    }
    // dataRequestType is an int whose meaning is set on the native side; this wrapper passes it
    // through untouched.
    public DiscussionResponse refreshDiscussionGroupById(String courseId, boolean isGroup,
                                                         int dataRequestType, String userId,
                                                         boolean forceRefresh)
    {
        return RefreshDiscussionGroupById(courseId, isGroup, dataRequestType, userId, forceRefresh);
    }
    public DiscussionResponse refreshDiscussionList(String courseId, boolean isGroup,
                                                    boolean forceRefresh)
    {
        return RefreshDiscussionList(courseId, isGroup, forceRefresh);
    }
    public PostResponse refreshDiscussionPostById(String courseId, boolean isGroup, String forumId,
                                                  String discussionId, boolean forceRefresh)
    {
        return RefreshDiscussionPostById(courseId, isGroup, forumId, discussionId, forceRefresh);
    }
    // This refresh is the only one that takes an explicit cookies string, passed in fifth position
    // right after dataRequestType.
    public DiscussionResponse refreshDiscussionThreadById(String courseId, boolean isGroup,
                                                          String forumId, int dataRequestType,
                                                          String cookies, String userId,
                                                          boolean forceRefresh)
    {
        return RefreshDiscussionThreadById(courseId, isGroup, forumId, dataRequestType, cookies,
                userId, forceRefresh);
    }

    // This is the text overload of reply; like the text edit, it checks nothing and passes the
    // message and anonymity flag through.
    public SharedBaseResponse replyDiscussionPost(String courseId, boolean isGroup, String forumId,
                                                  String postId, String messageContent,
                                                  boolean isAnonymous)
    {
        return ReplyDiscussionPost(courseId, isGroup, forumId, postId, messageContent, isAnonymous);
    }
    public SharedBaseResponse startDiscussionThread(String courseId, boolean isGroup,
                                                    String discussionId, String userId,
                                                    DiscussionSubmissionBean submissionBean)
    {
        // Only the bean is null-checked; it must be converted with toNativeObject because the
        // native method takes a DiscussionSubmission smart pointer.
        if (submissionBean == null) return null;
        return StartDiscussionThread(courseId, isGroup, discussionId, userId, submissionBean.toNativeObject());
    }
    public SharedBaseResponse updateDiscussionSettings(String courseId, boolean isGroup,
                                                       String forumId,
                                                       DiscussionResponse discussionResponse)
    {
        // The DiscussionResponse is passed back to native code as a smart-pointer parameter, so it
        // must come from native code and not be an empty Pointer.
        if (courseId == null || forumId == null || discussionResponse == null) return null;
        return UpdateDiscussionSettings(courseId, isGroup, forumId, discussionResponse);
    }

    // This bean overload null-checks the three ids and the bean, returns null if any is missing,
    // and otherwise converts the bean to a native DiscussionPostSubmission.
    public SharedBaseResponse editDiscussionPost(String courseId, boolean isGroup, String forumId,
                                                  String postId,
                                                  DiscussionPostSubmissionBean submissionBean)
    {
        if (courseId == null || forumId == null || postId == null
                || submissionBean == null) {
            return null;
        }
        return EditDiscussionPost(courseId, isGroup, forumId, postId, submissionBean.toNativeObject());
    }

    // This mirrors the bean edit overload: the same four null checks and conversion are applied,
    // then the native reply is called.
    public SharedBaseResponse replyDiscussionPost(String courseId, boolean isGroup, String forumId,
                                                  String postId,
                                                  DiscussionPostSubmissionBean submissionBean)
    {
        if (courseId == null || forumId == null || postId == null
                || submissionBean == null) {
            return null;
        }
        return ReplyDiscussionPost(courseId, isGroup, forumId, postId, submissionBean.toNativeObject());
    }

    private native @SmartPtr(retType = "BBMobileSDK::DiscussionDeleteResponse") DiscussionDeleteResponse
        DeleteDiscussionPost(String courseId, boolean isGroup, String forumId, String postId,
                             boolean isAnonymous);
    // Text overload. Its unannotated String parameters use JavaCPP's default char-pointer mapping,
    // while the @StdString parameters below cross as std::string.
    private native @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") SharedBaseResponse
        EditDiscussionPost(
            String courseId,
            boolean isGroup,
            String forumId,
            String postId,
            String messageContent,
            boolean isAnonymous);
    // paramType tells JavaCPP that the submission argument is a
    // BBMobileSDK::DiscussionPostSubmission smart pointer, and retType sets how the result is
    // returned.
    private native @SmartPtr(paramType="BBMobileSDK::DiscussionPostSubmission",
            retType="BBMobileSDK::SharedBaseResponse") SharedBaseResponse EditDiscussionPost(
                    @StdString String courseId,
                    boolean isGroup,
                    @StdString String forumId,
                    @StdString String postId,
                    DiscussionPostSubmission submission);

    private native @SmartPtr(retType = "BBMobileSDK::DiscussionThreadPermissionResponse")
    DiscussionThreadPermissionResponse GetCreateThreadPermission(
            @StdString String courseId,
            boolean isGroup,
            @StdString String forumId,
            @StdString String userId);
    private native @SmartPtr(retType = "BBMobileSDK::DiscussionResponse") DiscussionResponse GetDiscussionGroupById(
            String discussionId,
            String cookies);
    private native @SmartPtr(retType = "BBMobileSDK::DiscussionGroupSettingResponse")
    DiscussionGroupSettingResponse GetDiscussionGroupSettingById(String userId, String cookies);
    private native @SmartPtr(retType = "BBMobileSDK::DiscussionResponse")
    DiscussionResponse GetDiscussionList(String cookies);
    private native @SmartPtr(retType = "BBMobileSDK::PostResponse")
    PostResponse GetDiscussionPostById(
            String userId,
            String discussionId,
            String postId);
    private native @SmartPtr(retType = "BBMobileSDK::DiscussionResponse")
    DiscussionResponse GetDiscussionThreadById(String forumId, String cookies);
    // The last parameter arrives in C++ as a std::vector of StringWrapper, built from the single
    // Java StringWrapper.
    private native @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") SharedBaseResponse ReadDiscussionPost(
            String courseId,
            boolean isGroup,
            String discussionId,
            @StdVector("BBMobileSDK::StringWrapper") StringWrapper postIdList);

    private native @SmartPtr(retType = "BBMobileSDK::PostResponse")
    PostResponse RefreshDirectDiscussionPostById(
            String userId,
            boolean isGroup,
            String forumId,
            String discussionId,
            String postId,
            String cookies,
            boolean forceRefresh);
    private native @SmartPtr(retType = "BBMobileSDK::DiscussionResponse")
    DiscussionResponse RefreshDiscussionGroupById(String userId,
                                                  boolean force, int sortType,
                                                  String cookies,
                                                  boolean isTablet);
    private native @SmartPtr(retType = "BBMobileSDK::DiscussionResponse")
    DiscussionResponse RefreshDiscussionList(
            String cookies,
            boolean forceRefresh, boolean isTablet);
    private native @SmartPtr(retType = "BBMobileSDK::PostResponse")
    PostResponse RefreshDiscussionPostById(
            String userId,
            boolean isGroup,
            String discussionId,
            String postId,
            boolean forceRefresh);
    private native @SmartPtr(retType = "BBMobileSDK::DiscussionResponse")
    DiscussionResponse RefreshDiscussionThreadById(String userId,
                                                   boolean isGroup,
                                                   String discussionId,
                                                   int sort, String cookie,
                                                   String loadRange,
                                                   boolean forceRefresh);
    private native @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") SharedBaseResponse
        ReplyDiscussionPost(
            String courseId,
            boolean isGroup,
            String postId,
            String forumId,
            String cookies,
            boolean userCookies);

    // The bean overload of reply takes the same parameter shape as the bean edit overload above.
    private native @SmartPtr(paramType="BBMobileSDK::DiscussionPostSubmission",
            retType="BBMobileSDK::SharedBaseResponse") SharedBaseResponse
    ReplyDiscussionPost(
            @StdString String courseId,
            boolean isGroup,
            @StdString String forumId,
            @StdString String postId,
            DiscussionPostSubmission submission);

    // The submission argument is passed as a BBMobileSDK::DiscussionSubmission smart pointer.
    private native @SmartPtr(paramType="BBMobileSDK::DiscussionSubmission",
            retType="BBMobileSDK::SharedBaseResponse") SharedBaseResponse
    StartDiscussionThread(
            String courseId,
            boolean isGroup,
            String postId,
            String forumId,
            DiscussionSubmission submission);

    // The settings response is sent into native code as a smart pointer, and a SharedBaseResponse
    // comes back.
    private native @SmartPtr(paramType = "BBMobileSDK::DiscussionResponse",
                             retType = "BBMobileSDK::SharedBaseResponse") SharedBaseResponse
    UpdateDiscussionSettings(
            String courseId,
            boolean isGroup,
            String forumId,
            DiscussionResponse discussionResponse);
}
