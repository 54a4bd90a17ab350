/*
 * Declares the data operations a host app must provide for course messages. These cover listing
 * and opening conversations, marking messages read, and creating, replying to and deleting
 * messages. They also cover folder names, recipient lists, session tokens and cookies, and feature
 * flags. Most methods take a course id and an isUltra flag, and most report failure by throwing
 * CommonException. The abstract class holds no state of its own, so all of this comes from the
 * subclass.
 */
package com.melnofen.android.coursemessages.library.host;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursemessages.library.data.CourseMessageFolders;
import com.melnofen.android.coursemessages.library.data.CourseMessageModel;
import com.melnofen.android.coursemessages.library.data.CourseMessageType;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;

import java.util.ArrayList;
import java.util.List;

public abstract class CourseMessagesHostDataProvider extends BaseDataProviderImpl {
    /**
     * forceLoading is passed through so the implementation can choose between cached and fresh
     * data. limit and sortOrder shape one page of results.
     */
    public abstract CourseMessageModel getCourseMessages(String courseId, boolean isUltra, int sortOrder,
                                                         int limit, CourseMessageType.FolderType folderType, String messageFolderId,
                                                         boolean isTeacher, boolean forceLoading) throws CommonException;

    public abstract CourseMessageModel getMessageDetails(String courseId, String conversationId,
                                                         CourseMessageType.FolderType folderType, String messageGroupId,
                                                         int limit, boolean isUltra, boolean forceLoading) throws CommonException;

    /**
     * This overload marks one message inside a conversation. isBatchUpdate tells the
     * implementation the call is part of a larger group.
     */
    public abstract void updateReadStatus(String courseId, String conversationId, MessagesModel msgModel,
                                          boolean isBatchUpdate, boolean isUltra) throws CommonException;

    /**
     * This overload marks several messages at once, addressed by folder rather than by
     * conversation.
     */
    public abstract void updateReadStatus(String courseId, String folderId, List<MessagesModel> messages,
                                          boolean isUltra) throws CommonException;

    public abstract boolean createMessage(String courseId, MessagesModel msgModel, boolean isOriginal,
                                          boolean isAddi, boolean isInLocal) throws CommonException;

    /**
     * The boolean order differs from createMessage: here isAddi comes before isOriginal. Swapping
     * them at a call site still compiles.
     */
    public abstract boolean replyMessage(String courseId, String conversationId, MessagesModel msgModel,
                                         boolean isAddi, boolean isOriginal, boolean isInLocal) throws CommonException;

    public abstract void deleteMessage(String courseId, String messageId, boolean isItem,
                                       CourseMessageType.FolderType folderType, String messageGroupId) throws CommonException;

    public abstract List<CourseMessageFolders> getOriginalMessageFolders(String courseId, boolean forceLoading,
                                                                         boolean isUltra) throws CommonException;

    public abstract String getOriginalMessageFolderName(String courseId, boolean forceLoading,
                                                        CourseMessageType.FolderType folderType, String folderId) throws CommonException;

    /**
     * Unlike ultraRetryReplyMessage, this declares no CommonException, so implementations must
     * handle failures themselves.
     */
    public abstract void overviewRetryCreateMessage(String courseId, boolean isOriginalCompose);

    public abstract void ultraRetryReplyMessage(String courseId, boolean isUltraOriginalCompose) throws CommonException;

    /**
     * The three session accessors below have no course or isUltra argument and declare no checked
     * exception.
     */
    public abstract String getXSRFToken();

    public abstract String getMyCredentials();

    public abstract void refreshCookies();

    /**
     * Returns an ArrayList rather than a List, so callers can depend on the concrete type.
     */
    public abstract ArrayList<ProfileModel> getRecipientList(String courseId, boolean forcedLoading, boolean isUltra) throws CommonException;

    public abstract boolean isReadOnlyMessages(boolean isUltra);

    public abstract boolean isOriginalAttachmentEnabled(boolean isUltra);
}
