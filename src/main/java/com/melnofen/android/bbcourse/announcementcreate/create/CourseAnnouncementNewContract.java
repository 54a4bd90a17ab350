/*
 * Pairs a presenter and a viewer for creating a new announcement. The presenter takes switch and
 * date-time changes for display-after (release on), display-until (keep until) and send-email,
 * exposes their current values, checks the subject and moves to the confirm or content screens.
 * The viewer shows chosen times as date and time strings, sets the email switch and create button,
 * and shows the cancel and email-disabled dialogs.
 */
package com.melnofen.android.bbcourse.announcementcreate.create;

import android.content.Context;

import com.melnofen.android.base.mvp.Viewer;

public interface CourseAnnouncementNewContract {

    public interface NewPresenter {
        void cancelToShowDialog();

        /**
         * In the shown presenter both times are epoch milliseconds, with 0 meaning unset.
         */
        long getKeepUntilTime();

        long getReleaseOnTime();

        boolean isDisplayAfterOn();

        boolean isDisplayUntilOn();

        boolean isSendEmailOn();

        void onDisplayAfterStatusChanged(boolean displayAfterOn);

        void onDisplayUntilStatusChanged(boolean displayUntilOn);

        void onKeepUntilDatetimeSelected(long keepUntilTime);

        void onReleaseOnDatetimeSelected(long releaseOnTime);

        void onSendEmailStatusChanged(boolean sendEmailOn);

        void populateSubject(String subject);

        void switchToConfirm();

        void switchToCreateContent();
    }

    public interface NewViewer extends Viewer {
        void checkSendEmailSwitch(boolean checked);

        Context getContext();

        String getSubject();

        void setComment(String commentText);

        void setCreateButtonEnabled(boolean enabled);

        void setSubject(String subject);

        void showCancelDialog();

        void showConfirmAnnouncement();

        void showCreateContent();

        void showKeepUntil(boolean isKeepUntilVisible);

        /**
         * The boolean marks whether the chosen keep-until time passes the schedule check.
         */
        void showKeepUntilDatetime(String hideUntilDate, String hideUntilTime, boolean isNewValueAllowable);

        void showReleaseOn(boolean isReleaseOnVisible);

        void showReleaseOnDatetime(String displayAfterDate, String displayAfterTime);

        void showSendEmailDisabledDialog();
    }
}
