/*
 * Exposes the native course-messaging service to Java through JavaCPP. Each public camel-case
 * method forwards to a private native method of the same name in C++ casing. Results come back
 * through smart pointers as SharedBaseResponse, MessagesResponse, CourseMessagesResponse,
 * ParticipantsResponse or MessageFoldersResponse. Create, reply and update-read-status first turn
 * a CourseMessagesBean into its native CourseMessages with toNativeObject; the other calls pass
 * only ids and flags. The Get calls take no cache flag, while each Refresh counterpart adds
 * isFromCacheFirst and passes it on unchanged.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.messages.CourseMessages;
import com.melnofen.mobile.shared.model.messages.CourseMessagesResponse;
import com.melnofen.mobile.shared.model.messages.MessageFoldersResponse;
import com.melnofen.mobile.shared.model.messages.MessagesResponse;
import com.melnofen.mobile.shared.model.messages.ParticipantsResponse;
import com.melnofen.mobile.shared.model.messages.bean.CourseMessagesBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * Binds this class to BBMobileSDK::CourseMessagesService from the named header and links it
 * against the BlackboardMobile library.
 */
@Namespace("BBMobileSDK") @Name("CourseMessagesService") @Platform(include = "shared/service/CourseMessagesService.h", link = "BlackboardMobile")
public class BBCourseMessagesService extends Pointer {
    /**
     * Creates a new native service instance through allocate, owned by this Pointer.
     */
    public BBCourseMessagesService() {
       allocate();
    }

    /**
     * Wraps a native service that already exists at the given address, without allocating a new
     * one.
     */
    public BBCourseMessagesService(Pointer p) {
        super(p);
    }

    /**
     * Runs the native default constructor and stores the resulting address in this Pointer.
     */
    public native void allocate();

    /**
     * The paramType makes native code receive the CourseMessages argument as a smart pointer, and
     * retType wraps the returned smart pointer in a SharedBaseResponse.
     */
    @SmartPtr(paramType = "BBMobileSDK::CourseMessages", retType = "BBMobileSDK::SharedBaseResponse") private native SharedBaseResponse CreateMessage( String courseId, boolean isInBox, boolean isIndividual, CourseMessages messages);
    @SmartPtr(paramType = "BBMobileSDK::CourseMessages", retType = "BBMobileSDK::SharedBaseResponse") private native SharedBaseResponse ReplyMessage(String courseId, String messageId, boolean isInBox, boolean isIndividual, boolean isRootMessage, CourseMessages messages);

    /**
     * Converts the bean before the native call, so a null bean throws NullPointerException in Java
     * and never reaches native code.
     */
    public SharedBaseResponse createMessage( String courseId, boolean isInBox, boolean isIndividual, CourseMessagesBean messages) {
        return CreateMessage(courseId, isInBox, isIndividual, messages.toNativeObject());
    }

    /**
     * Same conversion as createMessage; isRootMessage and both box flags are passed through in the
     * native order unchanged.
     */
    public SharedBaseResponse replyMessage(String courseId, String messageId, boolean isInBox, boolean isIndividual, boolean isRootMessage, CourseMessagesBean messages) {
        return ReplyMessage(courseId, messageId, isInBox, isIndividual, isRootMessage, messages.toNativeObject());
    }

    /**
     * Native argument order is courseId, messageId, the converted messages, then isOrganization;
     * the public wrapper must keep these positions.
     */
    @SmartPtr(paramType = "BBMobileSDK::CourseMessages", retType = "BBMobileSDK::SharedBaseResponse") private native SharedBaseResponse UpdateReadStatusForMessage(String courseId, String messageId,  CourseMessages messages, boolean isOrganization);

    /**
     * The order of the arguments differs from the Java wrapper naming only in case; messages comes
     * before isOrganization in both, so keep the positions matched if either side changes. The read
     * state to set is each message's own (isRead).
     */
    public SharedBaseResponse updateReadStatusForMessage(String courseId, String messageId,  CourseMessagesBean messages, boolean isOrganization) {
        return UpdateReadStatusForMessage(courseId, messageId, messages.toNativeObject(), isOrganization);
    }

    @SmartPtr(retType = "BBMobileSDK::ParticipantsResponse") private native ParticipantsResponse GetParticipantsList(String courseId, boolean isInbox);

    /**
     * Forwards the course id and inbox flag unchanged, with no Java-side null check.
     */
    public ParticipantsResponse getParticipantsList(String courseId, boolean isInbox) {
        return GetParticipantsList(courseId, isInbox);
    }

    @SmartPtr(retType = "BBMobileSDK::ParticipantsResponse") private native ParticipantsResponse RefreshParticipantsList(String courseId, boolean isInbox, boolean isFromCacheFirst);

    /**
     * Like getParticipantsList, plus isFromCacheFirst passed straight to native code.
     */
    public ParticipantsResponse refreshParticipantsList(String courseId, boolean isInbox, boolean isFromCacheFirst) {
        return RefreshParticipantsList(courseId, isInbox, isFromCacheFirst);
    }

    @SmartPtr(retType = "BBMobileSDK::MessagesResponse") private native MessagesResponse GetCourseMessages(boolean isInbox);

    /**
     * Takes only the inbox flag, so no course id is involved in this lookup.
     */
    public MessagesResponse getCourseMessages(boolean isInbox) {
        return GetCourseMessages(isInbox);
    }

    @SmartPtr(retType = "BBMobileSDK::MessagesResponse") private native MessagesResponse RefreshCourseMessages(boolean isInbox, boolean isFromCacheFirst);

    public MessagesResponse refreshCourseMessages(boolean isInbox, boolean isFromCacheFirst) {
        return RefreshCourseMessages(isInbox, isFromCacheFirst);
    }

    @SmartPtr(retType = "BBMobileSDK::CourseMessagesResponse") private native CourseMessagesResponse GetCourseMessagesById(String courseId, boolean fetchFromPrivateOrInbox, String messageId, String loginId);

    /**
     * Passes four values to native code in a fixed order; courseId, messageId and loginId are all
     * strings, so swapping them still compiles.
     */
    public CourseMessagesResponse getCourseMessagesById(String courseId, boolean fetchFromPrivateOrInbox, String messageId, String loginId) {
        return GetCourseMessagesById(courseId, fetchFromPrivateOrInbox, messageId, loginId);
    }

    @SmartPtr(retType = "BBMobileSDK::CourseMessagesResponse") private native CourseMessagesResponse RefreshCourseMessagesById(String courseId, boolean fetchFromPrivateOrInbox, String messageId, String individualMessageId, String loginId, String folderId, boolean isFromCacheFirst);

    /**
     * individualMessageId sits between messageId and loginId, and folderId follows loginId; all
     * are strings, so a misordered call compiles silently and sends the wrong ids.
     */
    public CourseMessagesResponse refreshCourseMessagesById(String courseId, boolean fetchFromPrivateOrInbox, String messageId, String individualMessageId, String loginId, String folderId, boolean isFromCacheFirst) {
        return RefreshCourseMessagesById(courseId, fetchFromPrivateOrInbox, messageId, individualMessageId , loginId, folderId, isFromCacheFirst);
    }

    @SmartPtr(retType = "BBMobileSDK::CourseMessagesResponse") private native CourseMessagesResponse GetMessageConversations(String courseId, String loginId, boolean fetchFromPrivateOrInbox);

    public CourseMessagesResponse getMessageConversations(String courseId, String loginId, boolean fetchFromPrivateOrInbox) {
        return GetMessageConversations(courseId, loginId, fetchFromPrivateOrInbox);
    }

    @SmartPtr(retType = "BBMobileSDK::CourseMessagesResponse") private native CourseMessagesResponse RefreshMessageConversations( String courseId, String loginId, int pageSize, boolean fetchFromPrivateOrInbox, String messageId, String individualMsgId, boolean isFromCacheFirst);

    /**
     * pageSize goes to native code as given, with no range check here; messageId and
     * individualMsgId follow fetchFromPrivateOrInbox in that order.
     */
    public CourseMessagesResponse refreshMessageConversations( String courseId, String loginId, int pageSize, boolean fetchFromPrivateOrInbox, String messageId, String individualMsgId, boolean isFromCacheFirst) {
        return RefreshMessageConversations(courseId, loginId, pageSize, fetchFromPrivateOrInbox, messageId, individualMsgId, isFromCacheFirst);
    }

    @SmartPtr(retType = "BBMobileSDK::MessageFoldersResponse") private native MessageFoldersResponse GetMessageFolders(String courseId, boolean archived);

    /**
     * The archived flag selects the folder set passed to native code; the course id is forwarded
     * as is.
     */
    public MessageFoldersResponse getMessageFolders(String courseId, boolean archived) {
        return GetMessageFolders(courseId, archived);
    }

    @SmartPtr(retType = "BBMobileSDK::MessageFoldersResponse") private native MessageFoldersResponse RefreshMessageFolders(String courseId, boolean archived, boolean isFromCacheFirst);

    public MessageFoldersResponse refreshMessageFolders(String courseId, boolean archived, boolean isFromCacheFirst) {
        return RefreshMessageFolders(courseId, archived, isFromCacheFirst);
    }

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") private native SharedBaseResponse DeleteConversation(String courseId, String loginId, String conversationId,  String messageId, boolean isArchived);

    /**
     * conversationId comes before messageId, both strings, so their order has to match the native
     * signature exactly.
     */
    public SharedBaseResponse deleteConversation(String courseId, String loginId, String conversationId,  String messageId, boolean isArchived) {
        return DeleteConversation(courseId, loginId, conversationId, messageId, isArchived);
    }

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") private native SharedBaseResponse CreateMessageWithRetry(String courseId, boolean isFromCacheFirst);

    /**
     * Unlike createMessage, no bean is passed; only the course id and the cache flag reach native
     * code.
     */
    public SharedBaseResponse createMessageWithRetry( String courseId, boolean isFromCacheFirst) {
        return CreateMessageWithRetry(courseId, isFromCacheFirst);
    }

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") private native SharedBaseResponse ReplyMessageWithRetry(String messageId, boolean isFromCacheFirst);

    /**
     * Takes only a message id and the cache flag, with no course id and no bean.
     */
    public SharedBaseResponse replyMessageWithRetry(String messageId, boolean isFromCacheFirst) {
        return ReplyMessageWithRetry(messageId, isFromCacheFirst);
    }
}
