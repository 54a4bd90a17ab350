/*
 * Holds the fields of an announcement to be submitted. A fragment posts it on EventBus, and the
 * host activity builds a copy that replaces courseId with its own value before handing the copy to
 * the presenter's submitAnnouncement. The data provider offers both submit and
 * submitForOrganization for this type. All fields are public and also exposed through getters and
 * setters, so any holder can change them.
 */
package com.melnofen.android.bbcourse.announcementcreate.data;

public class NewAnnouncement {

    public boolean organization;
    public String subject;
    public String comment;
    /**
     * Whatever the poster puts here is not used for submission, because the activity replaces it
     * with getCourseIdOrEmpty().
     */
    public String courseId;
    public long timeReleaseOn;
    public long timeKeepUntil;
    public boolean sendEmail;
    public boolean draft;
    public String announcementId;

    /**
     * The activity calls this constructor positionally. Parameters of the same type sit next to
     * each other (two longs, several Strings and booleans), so reordering them still compiles but
     * silently swaps values; for example, exchanging timeReleaseOn and timeKeepUntil would flip
     * the display window.
     */
    public NewAnnouncement(boolean organization, String subject, String comment, String courseId, long timeReleaseOn, long timeKeepUntil, boolean sendEmail, boolean draft, String announcementId) {
        this.organization = organization;
        this.subject = subject;
        this.comment = comment;
        this.courseId = courseId;
        this.timeReleaseOn = timeReleaseOn;
        this.timeKeepUntil = timeKeepUntil;
        this.sendEmail = sendEmail;
        this.draft = draft;
        this.announcementId = announcementId;
    }

    public String getAnnouncementId() {
        return announcementId;
    }

    public String getComment() {
        return comment;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getSubject() {
        return subject;
    }

    public long getTimeKeepUntil() {
        return timeKeepUntil;
    }

    public long getTimeReleaseOn() {
        return timeReleaseOn;
    }

    public boolean isDraft() {
        return draft;
    }

    public boolean isOrganization() {
        return organization;
    }

    public boolean isSendEmail() {
        return sendEmail;
    }

    public void setAnnouncementId(String announcementId) {
        this.announcementId = announcementId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setDraft(boolean draft) {
        this.draft = draft;
    }

    public void setOrganization(boolean organization) {
        this.organization = organization;
    }

    public void setSendEmail(boolean sendEmail) {
        this.sendEmail = sendEmail;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTimeKeepUntil(long timeKeepUntil) {
        this.timeKeepUntil = timeKeepUntil;
    }

    public void setTimeReleaseOn(long timeReleaseOn) {
        this.timeReleaseOn = timeReleaseOn;
    }
}
