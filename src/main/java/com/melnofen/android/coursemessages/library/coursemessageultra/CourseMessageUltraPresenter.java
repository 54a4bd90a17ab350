/*
 * Presenter for the Ultra message detail. It turns a loaded CourseMessageModel into list data for
 * the view and a JSON array for the web editor, then marks unread messages as read. Replies, reply
 * retries, bulk read updates and the read-only check each run their data provider call on the io
 * scheduler. Each reports back to the viewer on the main thread, and every subscription is handed
 * to subscribe. The editor JSON uses only the first list model, while the unread scan walks all of
 * them.
 */
package com.melnofen.android.coursemessages.library.coursemessageultra;

import android.util.Log;

import com.melnofen.android.coursemessages.library.basemessagedetail.CourseMessageBaseDetailPresenter;
import com.melnofen.android.coursemessages.library.data.CourseMessageListModel;
import com.melnofen.android.coursemessages.library.data.CourseMessageModel;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;
import com.melnofen.android.coursemessages.library.util.MessageDateUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * CourseMessageUltraPresenter presenter
 */

public class CourseMessageUltraPresenter extends CourseMessageBaseDetailPresenter {

    /**
     * Kept with its Ultra type so the Ultra-only callbacks can be called without a cast.
     */
    public CourseMessageDetailUltraViewer viewer;

    public CourseMessageUltraPresenter(CourseMessageDetailUltraViewer viewer,
        CourseMessagesHostDataProvider dataProvider) {
        super(viewer, dataProvider);
        this.viewer = viewer;
    }

    /**
     * Reply-all copies every participant; otherwise the list holds just the sender, so its size is
     * 1 even if the sender is null.
     */
    public final List<ProfileModel> buildParticipants(MessagesModel messageModel, boolean isReplyAll) {

        List<ProfileModel> profileModelList = new ArrayList<ProfileModel>();
        if (isReplyAll) {
            profileModelList.addAll(messageModel.getParticipants());
        } else {
            profileModelList.add(messageModel.getSender());
        }
        return profileModelList;
    }

    @Override
    public String getXSRFToken() {
        return getDataProvider().getXSRFToken();
    }

    /**
     * A null model is ignored. An empty list shows the skeleton only on a duplicate request and
     * otherwise changes nothing.
     */
    @Override
    public void onCourseMessageReceived(CourseMessageModel model, boolean isDuplicateRequest) {
        if (model == null) {
            return;
        }
        ArrayList<CourseMessageListModel> courseMessageListModels = model
            .getCourseMessageListModels();
        if (CollectionUtil.isNotEmpty(courseMessageListModels)) {
            // Replyable only when the conversation is not closed and is available. closed=false
            // with available=true gives true; every other combination gives false.
            boolean isReplyable = !model.isClosed() && model.isAvailable();
            mViewer
                .showMessageDetailsList(courseMessageListModels, isReplyable);
            viewer.onBbEditorDetailsLoaded(buildMessageDetailJson(courseMessageListModels));
            // isDuplicateRequest becomes the skip flag, so a duplicate request never sends read
            // updates.
            handleUnreadMessages(isDuplicateRequest, courseMessageListModels);

        } else {
            if (isDuplicateRequest) {
                mViewer.showSkeletonLoading(true);
            }
        }
    }

    /**
     * Null, empty, and any URL containing "default_user" all map to null, which makes
     * buildMessageDetailJson omit the userAvatar key for that message.
     */
    public final String sanitizeAvatarUrl(String urlString){
        if(urlString != null && !urlString.isEmpty()) {
            if(urlString.contains("default_user")){
                return null;
            }else{
                return urlString;
            }
        }else{
            return null;
        }

    }

    /**
     * Produces one JSON object per message of the first list model, in list order, with keys
     * userAvatar (optional), userInitial, userName, messageDate and messageContent.
     */
    public final JSONArray buildMessageDetailJson(ArrayList<CourseMessageListModel> courseMessageListModels){
        Log.e("MessageDetailBbEditro" , "Convertion : wvMessageDetailView");
        List<JSONObject> jsonObjects = new ArrayList<>();
        Map<String, String> jsonMap = new HashMap<>();
        JSONArray jsonArray = new JSONArray();

        for(int i = 0 ; i < courseMessageListModels.get(0).getMessage().size(); i++ ){
            MessagesModel messagesModel = courseMessageListModels.get(0).getMessage().get(i);
            String webDetailMessageContent = "";
                   if(messagesModel.getMessageDescription() != null) {
                        // The regex replacement puts a backslash before each double quote, and the
                        // next line turns real newlines into the two characters backslash and n.
                        // For example, say "hi" followed by a newline becomes say \"hi\"\n.
                        webDetailMessageContent = messagesModel.getMessageDescription().replaceAll("\"","\\\\\"");
                   }
            String messageContent = webDetailMessageContent.replace("\n", "\\n");
            String avatar = sanitizeAvatarUrl(messagesModel.getSender().getAvatarUrl());
            // Without a usable avatar the key is left out entirely, not set to null.
            if(avatar != null){
                jsonMap.put("userAvatar", avatar);
            }
            String initials = messagesModel.getSender().getInitial();
            jsonMap.put("userInitial", initials);
            String userName = messagesModel.getSender().getDisplayName();
            jsonMap.put("userName", userName);
            String messageDateTime = MessageDateUtil.getMessageDetailDate(messagesModel.getPostDate(), mContext);
            jsonMap.put("messageDate", messageDateTime);
            jsonMap.put("messageContent", messageContent);

            jsonArray.put(new JSONObject(jsonMap));
            // The map is reused, so clearing it keeps one message's keys, such as userAvatar, from
            // carrying over to the next message.
            jsonMap.clear();
        }
        return jsonArray;
    }

    /**
     * Builds a fresh reply from replyMessage and the chosen participants off the UI thread.
     * Completion calls onUltraReplySent and any exception calls onUltraReplySendFailure; onNext is
     * ignored.
     */
    public void replyMessage(final MessagesModel messagesModel, final String replyMessage,
        final boolean isReplyAll) {

        subscribe(Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                try {
                    MessagesModel message = new MessagesModel();
                    message.setIsCanReplied(true);
                    message.setIsBroadCastAll(false);
                    message.setMessageDescription(replyMessage);
                    message.setParticipants(buildParticipants(messagesModel, isReplyAll));
                    // The fifth argument is true whenever the participant list is non-empty, which
                    // a plain reply always satisfies because it holds the sender.
                    getDataProvider().replyMessage(mCourseId,
                        messagesModel.getConversationId(), message, false,
                        !message.getParticipants().isEmpty(), mIsOrganization);
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<Void>() {
                @Override
                public void onCompleted() {
                    viewer.onUltraReplySent();
                }

                @Override
                public void onError(Throwable e) {
                    viewer.onUltraReplySendFailure(e);
                }

                @Override
                public void onNext(Void unused) {

                }
            }));
    }

    /**
     * Unlike replyMessage, success is reported from onNext rather than onCompleted, so the viewer
     * hears about it once the retry call returns.
     */
    public void retryReplyMessage() {

        subscribe(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    getDataProvider()
                        .ultraRetryReplyMessage(mCourseId, mIsOrganization);
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    viewer.onUltraReplySendFailure(e);
                }

                @Override
                public void onNext(Boolean data) {
                    viewer.onUltraReplySent();
                }
            }));
    }

    /**
     * Scans every list model, not just the first, and keeps each message whose isRead is false, in
     * order.
     */
    public final List<MessagesModel> collectUnreadMessages(ArrayList<CourseMessageListModel> courseMessageListModels) {
        List<MessagesModel> unreadMessageList = new ArrayList<>();
        for (CourseMessageListModel model : courseMessageListModels) {
            for (MessagesModel device : model.getMessage()) {
                if (!device.isRead()) {
                    unreadMessageList.add(device);
                }
            }
        }
        return unreadMessageList;
    }

    /**
     * Sends a bulk update only when at least one message is unread and the flag is false.
     */
    public final void handleUnreadMessages(boolean showIndicatorDuringPost, ArrayList<CourseMessageListModel> courseMessageListModels) {
        List<MessagesModel> unreadMessageList = collectUnreadMessages(courseMessageListModels);
        if (!unreadMessageList.isEmpty() && !showIndicatorDuringPost) {
            updateReadStatusInBulk(unreadMessageList);
        }
    }


    /**
     * messages must be non-empty, because the conversation id for the whole batch comes from the
     * first entry. Errors are only logged; updateUnReadStatusDone runs only on success.
     */
    public final void updateReadStatusInBulk(final List<MessagesModel> messages) {

        final String conversationId = messages.get(0).getConversationId();
        subscribe(Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {

                try {
                    Log.e("UpdateRead-Check" ,"getDataProvider id : " + conversationId);
                    CourseMessagesHostDataProvider dataProvider = getDataProvider();
                    dataProvider
                        .updateReadStatus(mCourseId, conversationId, messages, mIsOrganization);
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<Void>() {
                @Override
                public void onCompleted() {
                    Log.v("ReadStatus", "Read status updated : " + conversationId + " messages bulk update done");
                    viewer.updateUnReadStatusDone();
                }

                @Override
                public void onError(Throwable e) {
                    Log.v("ReadStatus", "Read status Error : " + conversationId + " messages bulk update error");
                }

                @Override
                public void onNext(Void unused) {

                }
            }));
    }

    /**
     * Errors are ignored, so the viewer hears nothing on failure. When showForReadOnly is true,
     * each result first starts a second check with both flags false, then shows the current
     * result. That second result also reaches showReadOnlyOptions and stops there, because its
     * flag is false.
     */
    public void checkReadOnlyMode(boolean isShowMenuAction, boolean showForReadOnly){
            subscribe(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {

                try {
                    subscriber.onNext(getDataProvider().isReadOnlyMessages(isShowMenuAction));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<Boolean>() {
                @Override public void onCompleted() {

                }

                @Override public void onError(Throwable e) {

                }

                @Override public void onNext(Boolean isReadOnly) {
                    if(showForReadOnly){
                        checkReadOnlyMode(false,false);
                    }
                    viewer.showReadOnlyOptions(isReadOnly);
                }
            })
        );
    }
}
