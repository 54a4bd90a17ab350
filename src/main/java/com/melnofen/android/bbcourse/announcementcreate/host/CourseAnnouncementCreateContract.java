/*
 * Pairs the presenter and view roles for announcement creation. The host activity implements
 * CreateViewer, and onAnnouncementLoaded receives fetched announcements. CreatePresenter covers
 * deletion, submission and the XSRF token that the activity passes into fragment arguments.
 */
package com.melnofen.android.bbcourse.announcementcreate.host;

import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.bbcourse.announcementcreate.data.DeleteAnnouncement;
import com.melnofen.android.bbcourse.announcementcreate.data.NewAnnouncement;
import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;

public interface CourseAnnouncementCreateContract {

    public interface CreatePresenter {
        void deleteAnnouncement(DeleteAnnouncement deleteAnnouncement);
        void submitAnnouncement(NewAnnouncement newAnnouncement);
        String getXSRFToken();
    }

    public interface CreateViewer extends Viewer {
        void onAnnouncementLoaded(Announcement announcement);
    }
}
