/*
 * Drives a message-compose screen: it holds the course id, group flag and the current reply and
 * post attachments, and pushes results to a ComposeMessageViewer. Provider calls that may block
 * (attachment capability, recipient list, message creation) run on the io scheduler and deliver on
 * the Android main thread through BbPresenter.subscribe. initLocalVariables must come before
 * loading recipients, sending or opening attachments, since those read courseId and
 * isGroupMessage. Attachment changes flow through setAttachment into refreshAttachmentView, which
 * also toggles the attach button.
 */
package com.melnofen.android.coursemessages.library.composemessage;

import android.content.Context;
import android.util.Log;
import android.webkit.CookieManager;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.model.SnackBarBean;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.coursemessageoriginal.OnAttachmentItemClickListener;
import com.melnofen.android.coursemessages.library.coursemessageoriginal.OnAttachmentItemRemoveListener;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;
import com.melnofen.android.coursemessages.library.util.ModuleList;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbfoundation.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ComposeMessagePresenter extends BbPresenter<ComposeMessageViewer, CourseMessagesHostDataProvider> implements OnAttachmentItemClickListener, OnAttachmentItemRemoveListener {
    /**
     * Attachment sent with a message; null after removal, and replaced by an empty
     * DocumentAttribute whenever a post attachment is set.
     */
    public DocumentAttribute replyAttachment;
    public String courseId;
    public boolean isGroupMessage;
    /**
     * Post-side attachment, shown through updatePostAttachment and not sent by createMessage.
     */
    public DocumentAttribute postAttachment = new DocumentAttribute();

    public ComposeMessagePresenter(ComposeMessageViewer viewer, CourseMessagesHostDataProvider provider) {
        super(viewer, provider);
    }

    public void initLocalVariables(String courseId, boolean isGroupMessage) {
        this.courseId = courseId;
        this.isGroupMessage = isGroupMessage;
    }

    /**
     * Asks the provider whether attachments are allowed and shows or hides the button with the
     * answer. With isRequestAgain true, the result triggers one more query with both flags false,
     * so the button is set twice: first for the picked state, then for the unpicked state; the
     * second call cannot chain further. Errors are dropped and leave the button as it was.
     */
    public void checkOriginalAttachmentEnabled(final boolean isAttachmentPicked, final boolean isRequestAgain){

        subscribe(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    subscriber.onNext(getDataProvider().isOriginalAttachmentEnabled(isAttachmentPicked));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean isAttachmentOriginal) {
                        if (isRequestAgain) {
                            checkOriginalAttachmentEnabled(false, false);
                        }
                        mViewer.showAttachmentButton(isAttachmentOriginal);
                    }
                }));
    }

    /**
     * True as soon as one display name contains allMembers as a substring; an empty list gives
     * false.
     */
    public boolean isAllCourseMember(List<ProfileModel> data, String allMembers){
        for (ProfileModel profileModel : data) {
            if (profileModel.getDisplayName().contains(allMembers)) {
                return true;
            }
        }
        return false;
    }

    public DocumentAttribute getAttachment() {
        return replyAttachment;
    }

    public String getCurrentUserId() {
        return getDataProvider().getMyCredentials();
    }

    /**
     * With isReload true, shows the reloaded list and then loads once more with isReload false; on
     * failure it still falls back to that second load, so the viewer may receive two lists. The
     * follow-up call never chains again.
     */
    public void getRecipientList(final boolean isReload) {
        subscribe(Observable.create(new Observable.OnSubscribe<ArrayList<ProfileModel>>() {
            @Override
            public void call(Subscriber<? super ArrayList<ProfileModel>> subscriber) {
                try {
                    subscriber.onNext(getDataProvider().getRecipientList(courseId, isGroupMessage, isReload));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<ArrayList<ProfileModel>>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                if (isReload) {
                    getRecipientList(false);
                }
            }

            @Override
            public void onNext(final ArrayList<ProfileModel> list) {
                mViewer.showMessageRecipientList(list);
                if (isReload) {
                    getRecipientList(false);
                }
            }
        }));
    }

    /**
     * Runs on the calling thread. If any selected name matches the all-members label, the full
     * list is fetched with reload true instead; if that throws CommonException, the passed data is
     * returned unchanged.
     */
    public List<ProfileModel> getSelectedRecipients(List<ProfileModel> data, String allMembers) {
        List<ProfileModel> result = data;
        if(isAllCourseMember(data, allMembers)){
            try {
                result = getDataProvider().getRecipientList(courseId, isGroupMessage, true);
            } catch (CommonException e) {
            }
        }
        return result;
    }


    /**
     * Joins participant names with ", ", using the localized "you" string for the current user,
     * then removes the final comma. For Ann and the current user the builder holds "Ann, You, "
     * and becomes "Ann, You " with the trailing space kept. Needs at least one participant: with
     * none, lastIndexOf returns -1 and deleteCharAt throws.
     */
    public String getMessageToList(MessagesModel item, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        for(ProfileModel model : item.getParticipants()){
            stringBuilder.append(model.getProfileId().equals(getCurrentUserId()) ?
                    context.getString(R.string.bbcourse_messages_you) : model.getDisplayName())
                    .append(", ");
        }
        stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
        return stringBuilder.toString();
    }

    /**
     * Comparison ignores case here, unlike getMessageToList.
     */
    public String getSenderName(ProfileModel item, String youString) {
        String result = item.getDisplayName();
        if (getDataProvider().getMyCredentials().equalsIgnoreCase(item.getProfileId())) {
            result = youString;
        }
        return result;
    }

    /**
     * Sends in the background; for courses CommonUtil.isUltra rejects, replyAttachment (possibly
     * null) is attached first. Success logs telemetry in onNext, then posts the sent snackbar
     * event in onCompleted; failure posts the failure event with the error and logs the failed
     * telemetry.
     */
    public void createMessage(final MessagesModel message) {
        subscribe(Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                try {
                    if(!CommonUtil.isUltra(courseId)) {
                        message.setAttachments(replyAttachment);
                    }
                    getDataProvider().createMessage(courseId, message, true, true, isGroupMessage);
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        EventBus.getDefault().post(new SnackBarBean(SnackBarBean.Type.COURSE_MESSAGE_SENT_SUCCESS));
                        Log.v("ReplyMessage", "reply message updated :  message ");
                    }

                    @Override
                    public void onError(Throwable e) {

                        EventBus.getDefault().post(new SnackBarBean(e, SnackBarBean.Type.COURSE_MESSAGE_SENT_FAILURE));
                        mViewer.sendTelemetryLog("MESSAGE_CREATE", "Fail");

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mViewer.sendTelemetryLog("MESSAGE_CREATE", "Success");
                    }
                }));
    }

    /**
     * Builds one attachment titled and named from the URL's file name and sets it as the reply
     * attachment.
     */
    public void attachFromUrl(@NonNull String url) {
        String fileName = FileUtil.getFileName(url);
        DocumentAttribute file = new DocumentAttribute();
        file.setTitle(fileName);
        file.setFileName(fileName);
        file.setFileUrl(url);
        List<DocumentAttribute> attachments = new ArrayList<>();
        attachments.add(file);
        setAttachment(file, false);
    }

    public void attachFile(String item) {
        attachFromUrl(item);
    }

    /**
     * Showing a reply attachment also disables the attach button, so only one reply attachment can
     * be added until it is removed.
     */
    public void refreshAttachmentView(boolean isPost) {
        if(isPost) {
            mViewer.updatePostAttachment(postAttachment);
        } else {
            mViewer.updateReplyAttachment(replyAttachment);
            mViewer.setEnableAttachmentButton(false);
        }
    }

    /**
     * The reply slot is reset to a fresh object before the branch, so setting a post attachment
     * also discards the current reply attachment.
     */
    public void setAttachment(@NonNull DocumentAttribute documentAttribute, boolean isPost) {
        this.replyAttachment = new DocumentAttribute();

        if(!isPost)
            this.replyAttachment = documentAttribute;
        else
            this.postAttachment = documentAttribute;

        refreshAttachmentView(isPost);
    }

    @Override
    public void onAttachmentItemClick(@NonNull DocumentAttribute attachment) {
        // Opens the file viewer through a URI built from the course id, group flag and clicked
        // attachment.
        mViewer.openComponent(ModuleList.FileView.generateUri(courseId, isGroupMessage, attachment));
    }

    /**
     * The button is re-enabled after refreshAttachmentView, which disables it; reversing the order
     * would leave it disabled.
     */
    @Override
    public void onAttachmentItemRemoved() {
        replyAttachment = null;
        refreshAttachmentView(false);
        mViewer.setEnableAttachmentButton(true);
    }

    public String getXSRFToken() {
        return getDataProvider().getXSRFToken();
    }

    /**
     * Clears all WebView cookies before asking the provider to refresh them; does nothing without
     * a provider.
     */
    public void refreshCookies() {
        if(getDataProvider() !=null) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookies(null);
            getDataProvider().refreshCookies();
        }
    }
}
