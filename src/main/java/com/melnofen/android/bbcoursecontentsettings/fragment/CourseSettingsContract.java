/*
 * Defines the settings screen as a view and presenter pair. SettingsViewer shows dialogs, the due
 * and participation date-times, and the description text, and passes result codes on.
 * SettingsPresenter holds both date-times as long values and reacts when a dialog is dismissed.
 * SettingsViewer extends the host's viewer contract, so any implementation must also satisfy that
 * contract.
 */
package com.melnofen.android.bbcoursecontentsettings.fragment;

import android.content.Context;

import com.melnofen.android.bbcoursecontentsettings.data.CourseContentSettingsConstants;
import com.melnofen.android.bbcoursecontentsettings.data.SubmitStatus;
import com.melnofen.android.bbcoursecontentsettings.host.CourseContentSettingsHostContract;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import java.util.HashMap;

public interface CourseSettingsContract
{
    interface SettingsViewer extends CourseContentSettingsHostContract.HostViewer
    {
        Context getContext();
        void showDeleteDialog(String title, String message, boolean showCancelButton);
        void deleteSettings();
        void dismissAlertDialog();
        void onSettingsUpdated(SubmitStatus status);
        void postEditContentSettings();
        void setContentDescriptionText(String contentText);
        void publishResultActivity(int resultCode);
        void showDueDatetime(CharSequence date, CharSequence time);
        void showParticipationDatetime(CharSequence date, CharSequence time);
        /**
         * The viewer's version also takes a map from each dialog state to the content shown for
         * it, while the presenter's version takes only the operation.
         */
        void showProcessingDialog(CourseContentSettingsConstants.ContentSettingsOperation operation,
                                  HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> dialogModalMap);
        void startAlertDialog();
    }

    interface SettingsPresenter
    {
        void showProcessingDialog(CourseContentSettingsConstants.ContentSettingsOperation operation);
        /**
         * Called with the state the dialog was in when it closed.
         */
        void onDialogDismiss(BbKitAlertDialog.DialogState dialogState);
        long getDueDateTime();
        void setDueDateTime(long dateTime);
        long getParticipationDateTime();
        void setParticipationDateTime(long participationDateTime);
        void setNewParticipationDateTime();

    }
}
