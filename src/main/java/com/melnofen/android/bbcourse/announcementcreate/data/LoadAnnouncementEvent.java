/*
 * Carries a request to load an announcement by id; the host activity's subscriber adds its own
 * course id and organization flag before asking the presenter.
 */
package com.melnofen.android.bbcourse.announcementcreate.data;

public class LoadAnnouncementEvent {
    public String announcementId;

    public LoadAnnouncementEvent(String announcementId) {
        this.announcementId = announcementId;
    }

    public String getAnnouncementId() {
        return announcementId;
    }

    public void setAnnouncementId(String announcementId) {
        this.announcementId = announcementId;
    }
}
