package com.melnofen.android.bbcourse.announcementcreate.create;

import android.content.Context;

import com.melnofen.android.base.mvp.Viewer;

/**
 * Contract for the new-announcement form: subject, optional release-on and keep-until schedule,
 * and email notification.
 */
public interface CourseAnnouncementNewContract {

    public interface NewPresenter {
        void cancelToShowDialog();

        /**
         * Epoch milliseconds; 0 means unset.
         */
        long getKeepUntilTime();

        long getReleaseOnTime();

        boolean isDisplayAfterOn();

        boolean isDisplayUntilOn();

        boolean isSendEmailOn();

        void onDisplayAfterStatusChanged(boolean z);

        void onDisplayUntilStatusChanged(boolean z);

        void onKeepUntilDatetimeSelected(long j);

        void onReleaseOnDatetimeSelected(long j);

        void onSendEmailStatusChanged(boolean z);

        void populateSubject(String str);

        void switchToConfirm();

        void switchToCreateContent();
    }

    public interface NewViewer extends Viewer {
        void checkSendEmailSwitch(boolean z);

        Context getContext();

        String getSubject();

        void setComment(String str);

        void setCreateButtonEnabled(boolean z);

        void setSubject(String str);

        void showCancelDialog();

        void showConfirmAnnouncement();

        void showCreateContent();

        void showKeepUntil(boolean z);

        /**
         * The boolean tells the view whether the chosen time is valid.
         */
        void showKeepUntilDatetime(String str, String str2, boolean z);

        void showReleaseOn(boolean z);

        void showReleaseOnDatetime(String str, String str2);

        /**
         * Shown when email is switched on while release-on is in the future.
         */
        void showSendEmailDisabledDialog();
    }
}
