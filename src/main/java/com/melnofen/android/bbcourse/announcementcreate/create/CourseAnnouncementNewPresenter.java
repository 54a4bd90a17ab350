/*
 * Holds schedule and email state for a new announcement and keeps the viewer in step with it. Each
 * change handler stores its value and refreshes the matching date display. Release-on and
 * keep-until changes both end in updateKeepUntilView, which redraws keep-until, checks it against
 * release-on or the current time, and enables the create button from the viewer's subject. Times
 * are epoch milliseconds with 0 meaning unset. nowMillis changes only through
 * isScheduleValid(true), so a check with false reuses the last stored value.
 */
package com.melnofen.android.bbcourse.announcementcreate.create;

import androidx.annotation.VisibleForTesting;

import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.Date;

public class CourseAnnouncementNewPresenter implements CourseAnnouncementNewContract.NewPresenter {
    public boolean displayAfterOn;
    public boolean displayUntilOn;
    public long keepUntilTime;
    /**
     * Stays 0 until the first refreshing check.
     */
    public long nowMillis;
    public long releaseOnTime;
    public boolean sendEmailOn;
    @VisibleForTesting
    public CourseAnnouncementNewContract.NewViewer viewer;

    public CourseAnnouncementNewPresenter(Viewer viewer) {
        this.viewer = (CourseAnnouncementNewContract.NewViewer) viewer;
    }

    public final boolean canSubmit() {
        return isSubjectSubmittable(this.viewer.getSubject());
    }

    /**
     * Example: subject "Exam" with display-until off gives true whatever the dates; with
     * display-until on and keep-until 0 it gives false.
     */
    public final boolean isSubjectSubmittable(String subject) {
        if (StringUtil.isEmpty(subject)) {
            return false;
        }
        if (!this.displayUntilOn) {
            return true;
        }
        if (!this.displayUntilOn || this.keepUntilTime <= 0 || !isScheduleValid(false)) {
            return false;
        }
        return true;
    }

    /**
     * Example: display-after on, release-on 1000, keep-until 900 gives false; display-after off,
     * now 1000, keep-until 1500 gives true.
     */
    public final boolean isScheduleValid(boolean refreshNow) {
        if (!this.displayUntilOn) {
            return true;
        }
        if (refreshNow) {
            this.nowMillis = System.currentTimeMillis();
        }
        // keep-until must be after release-on when display-after is set, otherwise after now
        return (this.displayAfterOn && this.keepUntilTime > this.releaseOnTime)
                || (!this.displayAfterOn && this.keepUntilTime > this.nowMillis);
    }

    @Override
    public void cancelToShowDialog() {
        this.viewer.showCancelDialog();
    }

    public final void updateKeepUntilView() {
        if (!this.displayUntilOn || this.keepUntilTime <= 0) {
            // Null strings clear the keep-until display, and true is passed so an unset value is
            // not shown as invalid.
            this.viewer.showKeepUntilDatetime(null, null, true);
        } else {
            this.viewer.showKeepUntilDatetime(DateFormatUtil.shortDateStringFromDate(new Date(this.keepUntilTime)), DateFormatUtil.shortTimeStringFromDate(new Date(this.keepUntilTime)), isScheduleValid(true));
        }
        // Refreshed on every redraw, so any date change can enable or disable the button.
        this.viewer.setCreateButtonEnabled(canSubmit());
    }

    @Override
    public long getKeepUntilTime() {
        return this.keepUntilTime;
    }

    @Override
    public long getReleaseOnTime() {
        return this.releaseOnTime;
    }

    @Override
    public boolean isDisplayAfterOn() {
        return this.displayAfterOn;
    }

    @Override
    public boolean isDisplayUntilOn() {
        return this.displayUntilOn;
    }

    @Override
    public boolean isSendEmailOn() {
        return this.sendEmailOn;
    }

    @Override
    public void onDisplayAfterStatusChanged(boolean displayAfterOn) {
        this.displayAfterOn = displayAfterOn;
        if (this.displayAfterOn) {
            // The first enable defaults release-on to now; a time set earlier is kept.
            if (this.releaseOnTime <= 0) {
                this.releaseOnTime = System.currentTimeMillis();
            }
            onReleaseOnDatetimeSelected(this.releaseOnTime);
        } else {
            // Turning display-after off clears release-on to 0 through the same handler, which
            // also redraws keep-until.
            onReleaseOnDatetimeSelected(0);
        }
        this.viewer.showReleaseOn(this.displayAfterOn);
    }

    @Override
    public void onDisplayUntilStatusChanged(boolean displayUntilOn) {
        this.displayUntilOn = displayUntilOn;
        this.viewer.showKeepUntil(displayUntilOn);
        if (!this.displayUntilOn) {
            // Clearing keep-until means re-enabling starts unset, so submit stays off until a new
            // time is picked.
            this.keepUntilTime = 0;
        }
        updateKeepUntilView();
    }

    @Override
    public void onKeepUntilDatetimeSelected(long keepUntilTime) {
        this.keepUntilTime = keepUntilTime;
        updateKeepUntilView();
    }

    @Override
    public void onReleaseOnDatetimeSelected(long releaseOnTime) {
        this.releaseOnTime = releaseOnTime;
        if (this.releaseOnTime > 0) {
            this.viewer.showReleaseOnDatetime(DateFormatUtil.shortDateStringFromDate(new Date(this.releaseOnTime)), DateFormatUtil.shortTimeStringFromDate(new Date(this.releaseOnTime)));
        } else {
            this.viewer.showReleaseOnDatetime(null, null);
        }
        if (this.releaseOnTime > System.currentTimeMillis()) {
            // A future release turns the viewer's email switch off; the sendEmailOn field itself
            // is not changed here.
            this.viewer.checkSendEmailSwitch(false);
        }
        updateKeepUntilView();
    }

    @Override
    public void onSendEmailStatusChanged(boolean sendEmailOn) {
        // Turning email off is always stored; turning it on is stored only when release-on is 0 or
        // not in the future. Otherwise the dialog shows, the switch is reset and sendEmailOn keeps
        // its old value.
        if (!sendEmailOn || this.releaseOnTime <= System.currentTimeMillis()) {
            this.sendEmailOn = sendEmailOn;
            return;
        }
        this.viewer.showSendEmailDisabledDialog();
        this.viewer.checkSendEmailSwitch(false);
    }

    @Override
    public void populateSubject(String subject) {
        // Checks the passed subject rather than asking the viewer, using the stored nowMillis.
        this.viewer.setCreateButtonEnabled(isSubjectSubmittable(subject));
    }

    @Override
    public void switchToConfirm() {
        this.viewer.showConfirmAnnouncement();
    }

    @Override
    public void switchToCreateContent() {
        this.viewer.showCreateContent();
    }
}
