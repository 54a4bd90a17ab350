/*
 * Contract the compose presenter uses to update the screen: showing recipients, showing and
 * enabling the attach button, displaying reply or post attachments, opening another component by
 * URI and logging telemetry.
 */
package com.melnofen.android.coursemessages.library.composemessage;

import androidx.annotation.NonNull;

import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;

import java.util.ArrayList;

public interface ComposeMessageViewer extends Viewer {
    
    void MoveToListPage();
    void showAttachmentButton(boolean result);
    void updateReplyAttachment(DocumentAttribute attachment);
    void updatePostAttachment(DocumentAttribute attachments);
    void setEnableAttachmentButton(boolean isEnableAttachmentButton);
    void showMessageRecipientList(ArrayList<ProfileModel> recipientList);
    void openComponent(@NonNull String uriString);
    /**
     * createMessage passes event "MESSAGE_CREATE" with value "Success" or "Fail".
     */
    void sendTelemetryLog(String eventName, String value);
}
