/*
 * Callbacks the course message detail presenter uses to drive its screen: attachment display,
 * camera access, read-status results and whether attachments and read-only options are shown.
 */
package com.melnofen.android.coursemessages.library.coursemessageoriginal;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.melnofen.android.coursemessages.library.basemessagedetail.CourseMessageBaseDetailViewer;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;

public interface CourseMessageDetailViewer extends CourseMessageBaseDetailViewer {
    /**
     * Reply and post attachments are separate; the presenter sends the reply one here and the post
     * one to updatePostAttachment.
     */
    void updateReplyAttachment(DocumentAttribute attachment);
    void updatePostAttachment(DocumentAttribute attachment);

    boolean cameraPermissionAvailable();

    boolean storageStatusWell();

    String getLocalStoragePath();

    void openCamera(Uri photoPath);

    /**
     * The presenter disables the button once a reply attachment is set and enables it again when
     * that attachment is removed.
     */
    void setEnableAttachmentButton(boolean isEnable);

    void updateUnReadStatusDone();

    void onReadStatusError(Throwable throwable);

    void updateCourseMessageModelOnChange(MessagesModel mCourseMessageModel);

    /**
     * The tablet fragment shows the read icon when this is true and the unread icon when it is
     * false.
     */
    void updateUnReadStatusIcon(boolean read);

    void openComponent(@NonNull String uri);

    void MoveToListPage();

    void showAttachmentButton(boolean enable);

    void showReadOnlyOptions(boolean enable);
}
