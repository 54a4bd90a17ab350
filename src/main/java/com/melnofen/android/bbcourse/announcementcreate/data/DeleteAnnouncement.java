/*
 * Carries the identity of one announcement for deletion. The host activity receives it from
 * EventBus in onEvent and passes it unchanged to the presenter's deleteAnnouncement. The course
 * id, organization flag and announcement id line up with the data provider's deleteAnnouncement
 * parameters, and all three fields stay mutable after construction.
 */
package com.melnofen.android.bbcourse.announcementcreate.data;

public class DeleteAnnouncement {
    public String courseId;
    public boolean organization;
    public String announcementId;

    public String getAnnouncementId() {
        return announcementId;
    }

    public String getCourseId() {
        return courseId;
    }

    public boolean isOrganization() {
        return organization;
    }

    public void setAnnouncementId(String announcementId) {
        this.announcementId = announcementId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setOrganization(boolean organization) {
        this.organization = organization;
    }

    public DeleteAnnouncement(String courseId, boolean organization, String announcementId) {
        this.courseId = courseId;
        this.organization = organization;
        this.announcementId = announcementId;
    }
}
