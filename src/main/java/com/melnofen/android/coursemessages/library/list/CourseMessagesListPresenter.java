/*
 * Presenter for a course message list. It fetches a folder page from the host data provider on an
 * io thread, turns each message into a row with an avatar model, and passes results to the viewer
 * on the main thread, with every async job handed to the inherited subscribe. The course id,
 * organization flag, XSRF token and folder type come from initLocalVariables, and
 * loadFolderMessages, getFolderName and deleteMessage all read those fields. Ultra courses
 * identify a row by conversation id and other courses by message id, both in deleteTrackingMap and
 * in getPushSelectedPosition. Rows awaiting deletion stay hidden from rebuilt lists until a delete
 * fails.
 */
package com.melnofen.android.coursemessages.library.list;

import android.util.Log;
import android.util.Pair;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.coursemessages.library.data.CourseMessageListModel;
import com.melnofen.android.coursemessages.library.data.CourseMessageModel;
import com.melnofen.android.coursemessages.library.data.CourseMessageSplitAvatar;
import com.melnofen.android.coursemessages.library.data.CourseMessageType;
import com.melnofen.android.coursemessages.library.data.MessageListAvatarModel;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.data.draft.TabletMessageSelection;
import com.melnofen.android.coursemessages.library.eventbusmodel.CreateMessageModel;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;
import com.melnofen.android.coursemessages.library.util.MessagesUtil;
import com.melnofen.mobile.android.bbkit.data.Avatar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CourseMessagesListPresenter extends BbPresenter<CourseMessageListContract.MessageListViewer, CourseMessagesHostDataProvider> implements CourseMessageListContract.MessageListPresenter {

    /**
     * Rows last shown by getMessageList. The whole list is replaced rather than edited, and
     * getPushSelectedPosition searches it by index.
     */
    public List<MessagesModel> messages = new ArrayList<>();
    /**
     * Rows with a delete in progress, keyed the same way deleteMessage chooses its id. Any key
     * present here makes getMessageList leave that row out, and a failed delete removes the key so
     * the row returns on the next build.
     */
    public final Map<String, MessagesModel> deleteTrackingMap = new HashMap<>();
    /**
     * The viewer passed to the constructor. getMessageList and checkReadOnlyMode report through
     * this field, while the other methods use the inherited mViewer.
     */
    public CourseMessageListContract.MessageListViewer listViewer;

    /**
     * Page size sent with each loadFolderMessages request. setLimitOffset can change it.
     */
    public int mLimit = 50;

    /**
     * Paging offset sent with each loadFolderMessages request, starting at the first item.
     */
    public int mOffset = 0;

    public int mDefaultOffset = 0;

    public String courseId;
    public boolean organization;
    public String xsrfToken;
    public CourseMessageType.FolderType folderType;
    /**
     * Set when createMessage fails and read by retryCreateMessage, which clears it again.
     */
    public CreateMessageModel pendingCreateMessage;

    public CourseMessagesListPresenter(CourseMessageListContract.MessageListViewer viewer, CourseMessagesHostDataProvider mHostDataProvider) {
        super(viewer, mHostDataProvider);
        listViewer = viewer;
    }

    /**
     * Caps the overflow badge at one character plus a plus sign. For example, 12 gives "9+", 9
     * gives "9", and 0 gives "0".
     */
    public final String formatBadgeCount(int count) {
        if (count > 9) {
            return "9+";
        }
        return String.valueOf(count);
    }

    /**
     * Shows one avatar for the sender, using the sender's initial and avatar URL, with the
     * sender's display name as the row title. The sender must be non-null.
     */
    public final void applySingleAvatar(MessagesModel messagesModel) {
        MessageListAvatarModel messageListAvatarModel = new MessageListAvatarModel();
        messageListAvatarModel.setIsSingleAvatar(true);
        messageListAvatarModel.setRecipientsTitle(messagesModel.getSender().getDisplayName());
        messageListAvatarModel.setFirstAvatar(new Avatar(messagesModel.getSender().getInitial(), messagesModel.getSender().getAvatarUrl()));
        messagesModel.setMessageAvatarModel(messageListAvatarModel);
    }

    /**
     * Label for the first avatar. It uses the recent profile's initial and falls back to that
     * profile's first name when the initial is null.
     */
    public final String getFirstAvatarName(Pair<CourseMessageSplitAvatar, String> courseMessageSplitAvatar) {
        if (null == courseMessageSplitAvatar.first.getProfileRecent().getInitial()) {
            return courseMessageSplitAvatar.first.getProfileRecent().getFirstName();
        } else{
            return courseMessageSplitAvatar.first.getProfileRecent().getInitial();
        }
    }

    /**
     * Label for the second avatar. The branch depends on whether the recent profile's initial is
     * null: if it is, the participant's first name is used, otherwise the participant's initial.
     */
    public final String getNextAvatarName(Pair<CourseMessageSplitAvatar, String> courseMessageSplitAvatar) {
        if (null == courseMessageSplitAvatar.first.getProfileRecent().getInitial()) {
            return courseMessageSplitAvatar.first.getProfileParticipant().getFirstName();
        } else{
            return courseMessageSplitAvatar.first.getProfileParticipant().getInitial();
        }
    }

    /**
     * Builds the row avatar from the split that MessagesUtil computes for the current user, and
     * uses the split's string as the title. With a second profile, both avatars show faces.
     * Without one, a count other than Integer.MAX_VALUE becomes a text badge, so 4 shows "4" and
     * 15 shows "9+". When the count is Integer.MAX_VALUE, a single avatar is shown.
     */
    public final void applyGroupAvatar(MessagesModel messagesModel) {
        MessageListAvatarModel messageListAvatarModel = new MessageListAvatarModel();
        final Pair<CourseMessageSplitAvatar, String> courseMessageSplitAvatar = MessagesUtil.getMessageToParticipantList(messagesModel, getCurrentUserId());
        messageListAvatarModel.setRecipientsTitle(courseMessageSplitAvatar.second);
        if (null != courseMessageSplitAvatar.first.getProfileParticipant()) {
            messageListAvatarModel.setFirstAvatar(new Avatar(getFirstAvatarName(courseMessageSplitAvatar), courseMessageSplitAvatar.first.getProfileRecent().getAvatarUrl()));
            messageListAvatarModel.setNextAvatar(new Avatar(getNextAvatarName(courseMessageSplitAvatar), courseMessageSplitAvatar.first.getProfileParticipant().getAvatarUrl()));
        } else if (Integer.MAX_VALUE != courseMessageSplitAvatar.first.getNumberOfAdditionalParticipants()) {
            messageListAvatarModel.setFirstAvatar(new Avatar(getFirstAvatarName(courseMessageSplitAvatar), courseMessageSplitAvatar.first.getProfileRecent().getAvatarUrl()));
            messageListAvatarModel.setNextAvatar(new Avatar(formatBadgeCount(courseMessageSplitAvatar.first.getNumberOfAdditionalParticipants()), null));
        } else {
            messageListAvatarModel.setIsSingleAvatar(true);
            messageListAvatarModel.setFirstAvatar(new Avatar(getFirstAvatarName(courseMessageSplitAvatar), courseMessageSplitAvatar.first.getProfileRecent().getAvatarUrl()));
        }
        messagesModel.setMessageAvatarModel(messageListAvatarModel);
    }

    /**
     * The key depends on isUltra, so removeFromDeleteMap must be given the same flag to drop the
     * same entry.
     */
    public void addDeleteTrackingMap(boolean isUltra, MessagesModel messagesModel) {
        deleteTrackingMap.put(isUltra ? messagesModel.getConversationId(): messagesModel.getMessageId(), messagesModel);
    }

    public void removeFromDeleteMap(boolean isUltra, MessagesModel messagesModel) {
        deleteTrackingMap.remove(isUltra ? messagesModel.getConversationId(): messagesModel.getMessageId());
    }

    /**
     * Takes effect on the next loadFolderMessages call and does not reload anything by itself.
     */
    public void setLimitOffset(int limit, int offset) {
        mLimit = limit;
        mOffset = offset;
    }

    /**
     * With fromOnResume true, each result also starts loadFolderMessages(false) before the details
     * are shown. For example, loadFolderMessages() fetches once, shows the first result flagged
     * true, then fetches a second time, and that second result is shown flagged false with no
     * further reload. On a resume, an error triggers the reload in place of an error message.
     */
    public final Subscriber <? super CourseMessageModel> createDetailsSubscriber(final boolean fromOnResume) {
        return new Subscriber<CourseMessageModel>(){
            @Override
            public void onCompleted() {}

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(CourseMessageModel messageModel) {
                if(fromOnResume) {
                    loadFolderMessages(false);
                }
                mViewer.showCourseMessageListDetails(messageModel, fromOnResume);
            }

            @Override
            public void onError(Throwable e) {
                if(fromOnResume) {
                    loadFolderMessages(false);
                } else {
                    mViewer.showListError(e);
                }
            }
        };
    }

    /**
     * Rebuilds the shown list from a fetched page, skipping messages pending deletion. Errors are
     * only logged, and the view is not told about them.
     */
    @Override
    public void getMessageList(final CourseMessageModel courseMessageModel, final String courseId, final boolean isRefresh) {
        // Replaced on the calling thread before the build runs on io, so getPushSelectedPosition
        // sees an empty list until onNext arrives.
        messages = new ArrayList<>();
        // The build runs on io and delivers on the main thread, so the viewer is only touched from
        // the main thread.
        subscribe(Observable.create(new Observable.OnSubscribe<List<MessagesModel>>() {
            @Override
            public void call(Subscriber<? super List<MessagesModel>> subscriber) {
                final List<MessagesModel> newMessages = new ArrayList<>();
                try {
                    // Ultra rows are matched by conversation id and take their broadcast and
                    // can-reply flags from the enclosing list model. They always get the group
                    // avatar.
                    if (CommonUtil.isUltra(courseId)) {
                        for (CourseMessageListModel courseMessageListModel : courseMessageModel.getCourseMessageListModels()) {
                            for (final MessagesModel messagesModel : courseMessageListModel.getMessage()) {
                                if (!deleteTrackingMap.isEmpty() && deleteTrackingMap.containsKey(messagesModel.getConversationId())) {
                                    // A tracked conversation is skipped; the rest of the list
                                    // is still built.
                                    continue;
                                }
                                messagesModel.setIsBroadCastAll(courseMessageListModel.isBroadCastAll());
                                messagesModel.setIsCanReplied(courseMessageListModel.isCanReplied());
                                applyGroupAvatar(messagesModel);
                                newMessages.add(messagesModel);
                            }
                        }
                    } else {
                        for (CourseMessageListModel courseMessageListModel : courseMessageModel.getCourseMessageListModels()) {
                            for (final MessagesModel messagesModel : courseMessageListModel.getMessage()) {
                                // A tracked message is skipped; the rest of the list is still
                                // built.
                                if (!deleteTrackingMap.isEmpty() && deleteTrackingMap.containsKey(messagesModel.getMessageId())) {
                                    continue;
                                }
                                // Only rows with more than one participant get the group avatar. A
                                // null, empty or single-entry participant list falls through to
                                // the sender's avatar.
                                if (null != messagesModel.getParticipants() && !messagesModel.getParticipants().isEmpty() && messagesModel.getParticipants().size() > 1) {
                                    applyGroupAvatar(messagesModel);
                                } else {
                                    applySingleAvatar(messagesModel);
                                }
                                newMessages.add(messagesModel);
                            }
                        }
                    }
                    // The finished list is emitted once, after every list model has been walked.
                    // An exception in any row sends onError, and no partial list is shown.
                    subscriber.onNext(newMessages);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<MessagesModel>>(){
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e(CourseMessagesListPresenter.class.getCanonicalName(), "Unable to group recipient for split avatar view : " + e.getMessage());
            }

            @Override
            public void onNext(List<MessagesModel> messagesModels) {
                // The field takes the new list only on success. After an error it stays the empty
                // list set before the build.
                messages = messagesModels;
                listViewer.showMessageList(messagesModels, courseMessageModel.getPagingModel(), isRefresh);
            }
        }));
    }

    /**
     * Picks one of two viewer layouts from the same Ultra test that getMessageList uses.
     */
    public void getUiConfigurations(String courseId) {
        if (CommonUtil.isUltra(courseId)) {
            mViewer.initUltraUiComponents();
        } else {
            mViewer.initOriginalUiComponents();
        }
    }

    /**
     * Passes true, so the fetch follows the resume path in createDetailsSubscriber, including the
     * second fetch.
     */
    @Override
    public void loadFolderMessages() {
        loadFolderMessages(true);

    }

    @Override
    public void loadFolderMessages(final boolean fromOnResume) {
        // The request reads courseId, organization, folderType and xsrfToken, so
        // initLocalVariables has to run first.
        subscribe(Observable.create(new Observable.OnSubscribe<CourseMessageModel>() {
            @Override
            public void call(Subscriber<? super CourseMessageModel> subscriber) {
                try {
                    // Paging uses the current mOffset and mLimit, which default to 0 and 50 until
                    // setLimitOffset changes them.
                    subscriber.onNext(getDataProvider().getCourseMessages(courseId,
                            organization,
                            mOffset, mLimit,
                            folderType, xsrfToken,
                            true,
                            fromOnResume));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(createDetailsSubscriber(fromOnResume)));
    }

    /**
     * Only CommonException is turned into onError. Errors then reach an empty handler, so a failed
     * lookup leaves the folder name unchanged and shows no message.
     */
    public void getFolderName(final CourseMessageType.FolderType folderType, final String folderId) {
        subscribe(Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    subscriber.onNext(getDataProvider().getOriginalMessageFolderName(courseId, organization, folderType, folderId));
                    subscriber.onCompleted();
                } catch (CommonException e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String folderName) {
                mViewer.publishFolderName(folderName);
            }
        }));
    }

    /**
     * The user id used to split participants in applyGroupAvatar comes from the provider's stored
     * credentials.
     */
    public String getCurrentUserId() {
        return getDataProvider().getMyCredentials();
    }

    public void getXSRFToken() {
        getDataProvider().getXSRFToken();
    }

    /**
     * Sets the fields that the fetch, folder-name and delete requests read, so it must be called
     * before them.
     */
    public void initLocalVariables(String courseId, boolean organization, String xsrfToken, CourseMessageType.FolderType folderType) {
        this.courseId = courseId;
        this.organization = organization;
        this.xsrfToken = xsrfToken;
        this.folderType = folderType;
    }

    /**
     * Returns the index of the row matching the tablet selection, comparing ids without regard to
     * case. For example, rows "a", "b", "c" with selection "B" give 1. If no row matches,
     * including when the list is empty during a rebuild, it returns Integer.MAX_VALUE. A selected
     * message must exist.
     */
    public int getPushSelectedPosition() {
        String conversationId;
        if (CommonUtil.isUltra(courseId)) {
            conversationId = TabletMessageSelection.getInstance().getSelectedMessage().getConversationId();
        } else {
            conversationId = TabletMessageSelection.getInstance().getSelectedMessage().getMessageId();
        }
        for (int i = 0; i < messages.size(); i++) {
            String listItemConversationId;
            if (CommonUtil.isUltra(courseId)) {
                listItemConversationId = messages.get(i).getConversationId();
            } else {
                listItemConversationId = messages.get(i).getMessageId();
            }
            if(listItemConversationId.equalsIgnoreCase(conversationId)) {
                return i;
            }
        }
        return Integer.MAX_VALUE;
    }

    /**
     * With isCheck true, each result also starts a second query with isUltra false and isCheck
     * false. The viewer is then updated twice, and the answer that arrives later stays on screen.
     * Errors are ignored.
     */
    public void checkReadOnlyMode(final boolean isUltra, final boolean isCheck) {
        subscribe(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    subscriber.onNext(getDataProvider().isReadOnlyMessages(isUltra));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Boolean isReadOnly) {
                if (isCheck) {
                    checkReadOnlyMode(false, false);
                }
                listViewer.showReadOnlyOptions(isReadOnly);
            }
        }));
    }

    /**
     * The id is picked the same way as the delete-tracking key, so a failure can remove the
     * matching entry. On success the entry is kept, so the row stays hidden from later builds.
     */
    public synchronized void deleteMessage(final boolean isUltra, final MessagesModel messagesModel) {
        final String messageId = isUltra ? messagesModel.getConversationId() : messagesModel.getMessageId();
        subscribe(Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                try {
                    // Whether the XSRF token is sent depends on courseId, not the isUltra
                    // argument. Ultra courses send an empty string.
                    getDataProvider().deleteMessage(courseId,
                            messageId,
                            organization,
                            folderType,
                            CommonUtil.isUltra(courseId) ? "" : xsrfToken);
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {
                mViewer.onDeleteSuccessful(messageId);
            }

            @Override
            public void onError(Throwable e) {
                // Dropping the key lets the next getMessageList show the row again. The viewer
                // also gets the model, so it can restore the row.
                deleteTrackingMap.remove(messageId);
                mViewer.showDeleteError(e, messageId, messagesModel);
            }

            @Override
            public void onNext(Void aVoid) {
            }

            @Override
            public void onStart() {
            }
        }));
    }

    /**
     * The model is sent with two fixed true flags and its own course and organization values. A
     * failure keeps the model for retryCreateMessage.
     */
    public void createMessage(final CreateMessageModel createMessageModel) {
        subscribe(Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                try {
                    getDataProvider().createMessage(createMessageModel.getCourseId(),
                            createMessageModel.getMessageModel(),
                            true,
                            true,
                            createMessageModel.isOrganization());
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {
                Log.v("CreateMessage", "reply message updated :  message ");
                mViewer.onCreateMessageSuccess(createMessageModel.getMessageModel());
            }

            @Override
            public void onError(Throwable e) {
                // Saved before the viewer is told, so a retry offered from onCreateMessageFailure
                // can find it.
                pendingCreateMessage = createMessageModel;
                mViewer.onCreateMessageFailure(e, createMessageModel.getMessageModel());
            }

            @Override
            public void onNext(Void aVoid) {
            }
        }));
    }

    /**
     * A previous failure must have stored a model, because a null pending value fails on clone.
     * The failure handler runs on the main thread, so when this is called from the main thread,
     * the field is cleared first and a failed retry then stores the clone again.
     */
    public void retryCreateMessage() {
        createMessage(pendingCreateMessage.clone());
        pendingCreateMessage = null;
    }
}
