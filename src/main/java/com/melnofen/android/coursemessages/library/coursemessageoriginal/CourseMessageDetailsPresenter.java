/*
 * Presenter for the course message detail screen: it passes received message threads to the view,
 * marks the first message read, and keeps one reply attachment and one post attachment.
 * Attachments come from the camera flow (getPhotoViaCamera, then showAttachmentViewForCamera,
 * which share photoPath), from attachFileFromPath or from setAttachment, and each change reaches
 * the view through updateAttachmentViews. Read-status updates and the read-only and
 * attachment-enabled checks run the data provider call on the io scheduler and deliver results on
 * the Android main thread, where the view callbacks are made.
 */
package com.melnofen.android.coursemessages.library.coursemessageoriginal;

import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import com.melnofen.android.coursemessages.library.basemessagedetail.CourseMessageBaseDetailPresenter;
import com.melnofen.android.coursemessages.library.data.CourseMessageListModel;
import com.melnofen.android.coursemessages.library.data.CourseMessageModel;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;
import com.melnofen.android.coursemessages.library.util.ModuleList;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.FileUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CourseMessageDetailsPresenter extends CourseMessageBaseDetailPresenter
        implements OnAttachmentItemClickListener, OnAttachmentItemRemoveListener {
    public static final String logTag = "CourseMessageDetailsPresenter";

    /**
     * The same object handed to the base constructor, held with the detail viewer type so the
     * detail-only callbacks can be invoked.
     */
    public CourseMessageDetailViewer viewer;
    public DocumentAttribute attachment;
    /**
     * Starts as an empty attribute, unlike the reply attachment, which stays null until one is
     * set.
     */
    public DocumentAttribute postAttachment = new DocumentAttribute();
    /**
     * Formatted once when the presenter is built, so every camera capture from this instance uses
     * the same file name, "Camera" plus the yyyyMMdd_HHmmss stamp plus ".jpg".
     */
    public final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    public final String cameraFileName = "Camera" + timeStamp + ".jpg";
    /**
     * Set by getPhotoViaCamera and read by showAttachmentViewForCamera, so the camera must be
     * opened through this presenter before the result is attached.
     */
    public String photoPath = "";

    public CourseMessageDetailsPresenter(CourseMessageDetailViewer viewer, CourseMessagesHostDataProvider dataProvider) {
        super(viewer, dataProvider);
        this.viewer = viewer;
    }
    public DocumentAttribute getAttachment() {
        return attachment;
    }

    public void getCourseMessageDetails() {
        getCourseMessageDetails(true);
    }

    /**
     * Requires both camera permission and usable storage; if either check fails it only logs,
     * photoPath keeps its previous value and the camera is not opened.
     */
    public void getPhotoViaCamera() {
        if (viewer.cameraPermissionAvailable()) {
            if (viewer.storageStatusWell()) {
                File temp = new File(viewer.getLocalStoragePath(), cameraFileName);
                photoPath = temp.getPath();
                // Because the file name is fixed per instance, a file left by an earlier capture
                // is removed before the camera writes to the same path.
                if (temp.exists() && !temp.delete()) {
                    temp.delete();
                }
                viewer.openCamera(Uri.fromFile(temp));
            } else {
                Logr.error(logTag, "Storage not ready for photo files");
            }

        } else {
            Logr.error(logTag, "Camera Permission Deny");
        }

    }

    @Override
    public void onAttachmentItemClick(@NonNull DocumentAttribute attachment) {
        viewer.openComponent(ModuleList.FileView.generateUri(mCourseId, mIsOrganization, attachment));
    }

    @Override
    public void onCourseMessageReceived(CourseMessageModel courseMessageModel, boolean useTestData) {
        // A null model is ignored and the view is left unchanged.
        if (courseMessageModel == null) {
            return;
        }

        ArrayList<CourseMessageListModel> detailsList = courseMessageModel.getCourseMessageListModels();
        if (CollectionUtil.isNotEmpty(detailsList)) {
            // Replies are allowed only when the conversation is not closed and is available.
            boolean isEditable = !(courseMessageModel.isClosed()) && courseMessageModel.isAvailable();
            mViewer.showMessageDetailsList(detailsList, isEditable);
            // Only the first message of the first thread is checked and marked read;
            // markReadIfNeeded skips it for test data or when it is already read.
            markReadIfNeeded(useTestData, detailsList.get(0).getMessage().get(0), true);
        } else if (useTestData) {
            mViewer.showSkeletonLoading(true);
        }
    }

    @Override
    public void onAttachmentItemRemoved() {
        attachment = null;
        updateAttachmentViews(false);
        viewer.setEnableAttachmentButton(true);
    }

    public void showAttachmentViewForCamera() {
        attachFileFromPath(photoPath);
    }

    /**
     * The title and file name both come from the name derived from the path, while the full path
     * becomes the file URL; the result replaces the reply attachment, never the post one.
     */
    public void attachFileFromPath(@NonNull String photoPath) {
        String fileName = FileUtil.getFileName(photoPath);
        DocumentAttribute documentAttribute = new DocumentAttribute();
        documentAttribute.setTitle(fileName);
        documentAttribute.setFileName(fileName);
        documentAttribute.setFileUrl(photoPath);
        ArrayList<DocumentAttribute> documentAttributes = new ArrayList<>();
        documentAttributes.add(documentAttribute);
        setAttachment(documentAttribute, false);
    }

    public final void markReadIfNeeded(boolean useTestData, MessagesModel messageModelOfRespectiveAdapterPosition, boolean isRead) {
        // Skipped when test data is in use or the message is already read; the message model must
        // not be null here because isRead is called on it first.
        if (!useTestData && !messageModelOfRespectiveAdapterPosition.isRead()) {
            updateReadStatus(messageModelOfRespectiveAdapterPosition, isRead);
        }
    }

    /**
     * Sends the read flag to the data provider in the background; on success the local model's
     * flag is inverted and the view is told the model changed, and on failure the view gets the
     * unchanged model plus the error.
     */
    public  void updateReadStatus(final MessagesModel messageModel, final boolean isRead) {
        if (messageModel == null) {
            Log.e("UpdateReadError", "Message model is null");
            return;
        }
        subscribe(Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                try {
                    // This diagnostic goes to the error log level even though nothing has failed.
                    Log.e("UpdateRead-Check", "getDataProvider id : " + mConversationId);
                    getDataProvider().updateReadStatus(mCourseId,
                            mConversationId, messageModel, isRead, mIsOrganization);
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        Log.v("ReadStatus", "Read status updated : " + mConversationId + " message " + messageModel.getMessageDescription());
                        viewer.updateUnReadStatusDone();
                        // Inverts the local flag instead of copying isRead, so an unread message
                        // reached through markReadIfNeeded ends up read.
                        messageModel.setIsRead(!messageModel.isRead());
                        viewer.updateCourseMessageModelOnChange(messageModel);

                    }

                    @Override
                    public void onError(Throwable e) {
                        viewer.updateCourseMessageModelOnChange(messageModel);
                        viewer.onReadStatusError(e);
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                }));
    }

    /**
     * isPost picks which attachment the view shows; only the reply path also disables the
     * attachment button, which limits the reply to one attachment.
     */
    public void updateAttachmentViews(boolean isPost){
        if(isPost){
            viewer.updatePostAttachment(postAttachment);
        }else{
            viewer.updateReplyAttachment(attachment);
            viewer.setEnableAttachmentButton(false);
        }
    }

    /**
     * The attachment replaces the stored one for the chosen slot, then the view is refreshed for
     * that slot.
     */
    public void setAttachment(@NonNull DocumentAttribute attachment, boolean isPost) {
        if (!isPost){
            this.attachment = attachment;
        } else {
            this.postAttachment = attachment;
        }
        updateAttachmentViews(isPost);
    }

    /**
     * Asks the data provider whether messages are read-only for the given device type; errors
     * produce no view update.
     */
    public void checkReadOnlyMode(final boolean isTablet, final boolean againIfSuccess) {
        subscribe(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    boolean isReadOnlyMode = getDataProvider().isReadOnlyMessages(isTablet);
                    subscriber.onNext(isReadOnlyMode);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean isReadOnlyMode) {
                        // With againIfSuccess, a second check with isTablet false is started
                        // before this result is shown, and since it passes false again the chain
                        // stops there. Example: checkReadOnlyMode(true, true) shows the tablet
                        // answer first, and the phone answer replaces it when it arrives.
                        if(againIfSuccess){
                            checkReadOnlyMode(false, false);
                        }
                        viewer.showReadOnlyOptions(isReadOnlyMode);
                    }

                }));
    }

    /**
     * Same pattern as checkReadOnlyMode, but the answer sets whether the attachment button is
     * visible.
     */
    public void checkOriginalAttachmentEnabled(final boolean isTablet, final boolean againIfSuccess) {
        subscribe(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    boolean enable = getDataProvider().isOriginalAttachmentEnabled(isTablet);
                    subscriber.onNext(enable);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean enabled) {
                        // A success with againIfSuccess repeats the query once with isTablet
                        // false; its later result overrides the one shown here.
                        if(againIfSuccess){
                            checkOriginalAttachmentEnabled(false, false);
                        }
                        viewer.showAttachmentButton(enabled);
                    }

                }));
    }
}
