/*
 * Connects the course messages library's host data provider to BBCourseMessagesService and the
 * shared credential service. The folder, message and recipient reads use their byCacheCheck flag
 * to choose between a cached service call and a forced refresh. Each service response goes to
 * CommonExceptionUtil, which can throw CommonException. CourseMessagesDataUtil then turns
 * successful responses into library models, and it also builds the payloads for outgoing messages.
 * Feature switches are read by blocking on the feature list observable. The outcome of a retried
 * new message is reported as an EventBus snack bar event, not as a return value.
 */
package com.melnofen.android.bbinstructor.coursemessages;

import android.util.Log;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.model.SnackBarBean;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbinstructor.coursemessages.util.CourseMessagesDataUtil;
import com.melnofen.android.bbinstructor.featurelist.BbFeatureListManager;
import com.melnofen.android.bbinstructor.login.SyncCookieUtil;
import com.melnofen.android.bbinstructor.util.CommonExceptionUtil;
import com.melnofen.android.coursemessages.library.data.CourseMessageFolders;
import com.melnofen.android.coursemessages.library.data.CourseMessageModel;
import com.melnofen.android.coursemessages.library.data.CourseMessageType;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.messages.CourseMessagesResponse;
import com.melnofen.mobile.shared.model.messages.MessageFoldersResponse;
import com.melnofen.mobile.shared.model.messages.ParticipantsResponse;
import com.melnofen.mobile.shared.model.utility.bean.FeatureBean;
import com.melnofen.mobile.shared.service.BBCourseMessagesService;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

/**
 * Course messages data provider class.
 */
public class CourseMessagesDataProviderImpl extends CourseMessagesHostDataProvider {
    /**
     * Created per provider in the constructor; every message, folder, participant and read-status
     * call in this class goes through this instance.
     */
    public BBCourseMessagesService courseMessagesService;
    /**
     * Looked up once from ServiceManager and used by getMyCredentials; getXSRFToken does not use
     * this field and looks the service up again.
     */
    public BBSharedCredentialService credentialService;

    public CourseMessagesDataProviderImpl() {
        courseMessagesService = new BBCourseMessagesService();
        credentialService = ServiceManager.getInstance().get(BBSharedCredentialService.class);
    }

    /**
     * Scans the feature list for the first bean whose name equals feature.value() and emits its
     * enabled flag. A feature missing from the list maps to false. useCache is passed on to
     * BbFeatureListManager.getFeatureList, which decides whether a cached list may be used.
     */
    @NonNull
    public static Observable<Boolean> getFeatureEnabled(boolean useCache, @NonNull final SharedConst.FeatureList feature) {
        return BbFeatureListManager.getFeatureList(useCache).map(new Func1<List<FeatureBean>, Boolean>() {
            @Override
            public Boolean call(List<FeatureBean> beanList) {
                for (FeatureBean bean : beanList) {
                    // The first match wins, so any later bean with the same name is ignored; each
                    // bean's name must be non-null for equals to be called on it.
                    if (bean.getName().equals(feature.value())) {
                        return bean.isEnabled();
                    }
                }
                return Boolean.FALSE;
            }
        });
    }

    /**
     * Blocks the calling thread until the feature list observable emits, then returns that first
     * value. A null feature short-circuits to false without loading the feature list.
     */
    public static boolean isFeatureEnabled(boolean useCache, SharedConst.FeatureList feature) {
        return feature != null && getFeatureEnabled(useCache, feature).toBlocking().first();
    }

    /**
     * Inbox and sent folders are sent to the service with an empty folder id, while any other type
     * keeps the caller's id. For example, (SENT, "f1") gives "" and (CUSTOM_FOLDERS, "f1") gives
     * "f1".
     */
    public final String resolveFolderId(CourseMessageType.FolderType folderType, String folderId) {
        if (folderType == CourseMessageType.FolderType.INBOX ||
            folderType == CourseMessageType.FolderType.SENT) {
            return "";
        }
        return folderId;
    }

    /**
     * Builds the payload with constructCreateCourseMessageBean, so it carries the sender,
     * participants and a creation timestamp. Once the error check passes, it returns the
     * response's cache-valid flag. checkCache is not forwarded to the service.
     */
    @Override
    public boolean createMessage(String courseId, MessagesModel messagesModel, boolean onyOnline, boolean checkCache, boolean isRetryCall) throws CommonException {
        SharedBaseResponse sharedBaseResponse = courseMessagesService.createMessage(courseId, onyOnline,
                isRetryCall, CourseMessagesDataUtil.constructCreateCourseMessageBean(messagesModel, courseId));
        CommonExceptionUtil.checkException(sharedBaseResponse);
        return sharedBaseResponse.GetIsCacheValid();
    }

    /**
     * Deletes the whole conversation. The folder type is sent in its string form and folderId is
     * passed unchanged, not through resolveFolderId as the read methods do.
     */
    @Override
    public void deleteMessage(String courseId, String conversationId, boolean onyOnline, CourseMessageType.FolderType folderType, String folderId) throws CommonException {
        SharedBaseResponse response = courseMessagesService.deleteConversation(courseId,
                conversationId, folderType.getFolderType(), folderId, onyOnline);
        CommonExceptionUtil.checkException(response);
    }

    /**
     * With byCacheCheck true, the service is asked by course and folder only, with no paging. With
     * false, a refresh is forced for the page set by offset and limit, sent as decimal strings
     * (offset 20, limit 10 become "20" and "10"). onlyOnline is not forwarded on either path, and
     * the result can be null when the response holds no messages and no course bean.
     */
    @Override
    public CourseMessageModel getCourseMessages(String courseId, boolean isSync, int offset, int limit, CourseMessageType.FolderType folderType, String folderId, boolean onlyOnline, boolean byCacheCheck) throws CommonException {
        CourseMessagesResponse response;
        if (byCacheCheck) {
            response = courseMessagesService.getCourseMessagesById(courseId,
                    isSync, folderType.getFolderType(), resolveFolderId(folderType, folderId));
        } else {
            response = courseMessagesService.refreshCourseMessagesById(courseId, isSync,
                    String.valueOf(offset), String.valueOf(limit), folderType.getFolderType(), resolveFolderId(folderType, folderId), true);
        }
        CommonExceptionUtil.checkException(response);
        return CourseMessagesDataUtil.generateCourseMessagesFromResponse(response, folderType);
    }

    /**
     * The cached path looks the conversation up by course and conversation id only, so folder and
     * offset do not affect it. The refresh path also sends the offset and the folder id after
     * resolveFolderId.
     */
    @Override
    public CourseMessageModel getMessageDetails(String courseId, String conversationId, CourseMessageType.FolderType folderType, String folderId, int offset, boolean onlyOnline, boolean byCacheCheck) throws CommonException {
        CourseMessagesResponse response;
        if (byCacheCheck) {
            response = courseMessagesService.getMessageConversations(courseId, conversationId,
                    onlyOnline);
        } else {
            response = courseMessagesService.refreshMessageConversations(courseId, conversationId,
                    offset, onlyOnline, folderType.getFolderType(), resolveFolderId(folderType, folderId), true);
        }
        CommonExceptionUtil.checkException(response);
        return CourseMessagesDataUtil.generateCourseMessagesFromResponse(response, folderType);
    }

    /**
     * Returns only the user id of the current credentials held by the shared credential service.
     */
    @Override
    public String getMyCredentials() {
        return credentialService.getMyCredentials().getUserId();
    }

    /**
     * Always reads folders through the cached path (byCacheCheck true). A folder matches only if
     * both its type and its id agree, with the id compared ignoring case, so (CUSTOM_FOLDERS,
     * "ABC") matches a folder with id "abc". An empty string is returned when nothing matches.
     */
    @Override
    public String getOriginalMessageFolderName(String courseId, boolean onyOnline, CourseMessageType.FolderType folderType, String folderId) throws CommonException {
        List<CourseMessageFolders> folderList = getOriginalMessageFolders(courseId, onyOnline, true);
        for (CourseMessageFolders folder : folderList) {
            if (folder.getFolderType() == folderType && folder.getFolderId().equalsIgnoreCase(folderId)) {
                return folder.getFolderTitle();
            }
        }
        return "";
    }

    @Override
    public List<CourseMessageFolders> getOriginalMessageFolders(String courseId, boolean onyOnline, boolean byCacheCheck) throws CommonException {
        MessageFoldersResponse response;
        if (byCacheCheck) {
            response = courseMessagesService.getMessageFolders(courseId, onyOnline);
        } else {
            response = courseMessagesService.refreshMessageFolders(courseId, onyOnline, true);
        }
        CommonExceptionUtil.checkException(response);
        return CourseMessagesDataUtil.generateCourseMessageFoldersFromResponse(response);
    }

    /**
     * The byCacheCheck flag picks the cached or refreshed participant list; the participant beans
     * are then copied into ProfileModel objects.
     */
    @Override
    public ArrayList<ProfileModel> getRecipientList(String courseId, boolean onyOnline, boolean byCacheCheck) throws CommonException {
        ParticipantsResponse response;
        if (byCacheCheck) {
            response = courseMessagesService.getParticipantsList(courseId, onyOnline);
        } else {
            response = courseMessagesService.refreshParticipantsList(courseId, onyOnline, true);
        }
        CommonExceptionUtil.checkException(response);
        return CourseMessagesDataUtil.getParticipantsFromBean(response.getParticipantsBeans());
    }

    /**
     * Reads the token from the credentials through a fresh ServiceManager lookup rather than
     * through the credentialService field.
     */
    @Override
    public String getXSRFToken() {
        return ServiceManager.getInstance().get(BBSharedCredentialService.class).getMyCredentials().getXsrfToken();
    }

    @Override
    public boolean isOriginalAttachmentEnabled(boolean useCache) {
        return isFeatureEnabled(useCache, SharedConst.FeatureList.ORIGINAL_MESSAGE_ATTACHMENT_ENABLED);
    }

    @Override
    public boolean isReadOnlyMessages(boolean useCache) {
        return isFeatureEnabled(useCache, SharedConst.FeatureList.COURSE_MESSAGES_READ_ONLY_MODE);
    }

    /**
     * Failures are caught here, not thrown: the caller learns the outcome only from a SnackBarBean
     * posted on the default EventBus, either a failure event carrying the exception or a success
     * event. The early return stops a success event from following a failure event.
     */
    @Override
    public void overviewRetryCreateMessage(String messageId, boolean isRetryCall) {
        try {
            SharedBaseResponse sharedBaseResponse = courseMessagesService.createMessageWithRetry(messageId, isRetryCall);
            CommonExceptionUtil.checkException(sharedBaseResponse);
        } catch (CommonException commonException) {
            EventBus.getDefault().post(new SnackBarBean(commonException, SnackBarBean.Type.COURSE_MESSAGE_SENT_FAILURE));
            return;
        }
        EventBus.getDefault().post(new SnackBarBean(SnackBarBean.Type.COURSE_MESSAGE_SENT_SUCCESS));
    }

    @Override
    public void refreshCookies() {
        SyncCookieUtil.syncNativeCookieToWebView();
    }

    /**
     * Like createMessage, but adds to an existing conversation and forwards byCacheCheck to the
     * service. It returns the response's cache-valid flag once the error check passes.
     */
    @Override
    public boolean replyMessage(String courseId, String conversationId, MessagesModel messagesModel, boolean isRetryCall, boolean onyOnline, boolean byCacheCheck) throws CommonException {
        SharedBaseResponse sharedBaseResponse = courseMessagesService.replyMessage(courseId, conversationId,
                isRetryCall, onyOnline, byCacheCheck, CourseMessagesDataUtil.constructCreateCourseMessageBean(messagesModel, courseId));
        CommonExceptionUtil.checkException(sharedBaseResponse);
        return sharedBaseResponse.GetIsCacheValid();
    }

    /**
     * Unlike overviewRetryCreateMessage, a failed reply retry reaches the caller as a thrown
     * CommonException and posts no event.
     */
    @Override
    public void ultraRetryReplyMessage(String conversationId, boolean isRetryCall) throws CommonException {
        SharedBaseResponse sharedBaseResponse = courseMessagesService.replyMessageWithRetry(conversationId, isRetryCall);
        CommonExceptionUtil.checkException(sharedBaseResponse);
    }

    /**
     * For courses where CommonUtil.isUltra(courseId) is true, the caller's messageId is sent;
     * otherwise the model's own message id is used. The payload is a display-only bean carrying
     * the isRead flag. The converted exception is thrown only when convert returns a non-null one.
     */
    @Override
    public void updateReadStatus(String courseId, String messageId, MessagesModel messagesModel, boolean isRead, boolean onyOnline) throws CommonException {
        Log.e("MSG_Data_Provider", "updateReadStatus : " + courseId + " | " + messageId);
        SharedBaseResponse sharedBaseResponse = courseMessagesService.updateReadStatusForMessage(courseId,
                CommonUtil.isUltra(courseId) ? messageId : messagesModel.getMessageId(), CourseMessagesDataUtil.constructCourseMessageBean(messagesModel, courseId, isRead), onyOnline);
        CommonException commonException = CommonExceptionUtil.convert(sharedBaseResponse);
        if (commonException != null) {
            throw commonException;
        }
    }

    /**
     * toSharedMessageBeans builds every bean in the batch with isRead set to true, and markAsRead
     * is passed to the service as its last argument.
     */
    @Override
    public void updateReadStatus(String courseId, String messageId, List<MessagesModel> messages, boolean markAsRead) throws CommonException {
        SharedBaseResponse sharedBaseResponse = courseMessagesService.updateReadStatusForMessage(courseId, messageId,
                CourseMessagesDataUtil.constructCourseMessageBean(messages, courseId), markAsRead);
        CommonExceptionUtil.checkException(sharedBaseResponse);
    }
}
