/*
 * Abstract data layer for announcement creation. The host activity casts its data provider to this
 * type, passes it into the presenter, and calls getProfile on it directly. Every method except
 * getProfile and getXSRFToken declares CommonException, so those callers must handle failure.
 */
package com.melnofen.android.bbcourse.announcementcreate.host;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcourse.announcementcreate.data.NewAnnouncement;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;

import java.util.List;

public abstract class CourseAnnouncementCreateDataProvider extends BaseDataProviderImpl {
    public abstract void deleteAnnouncement(String courseId, boolean isOrganization, String announcementId) throws CommonException;
    public abstract void submit(NewAnnouncement newAnnouncement) throws CommonException;
    /**
     * Submission has separate course and organization entry points; the caller picks which one to
     * call.
     */
    public abstract void submitForOrganization(NewAnnouncement newAnnouncement) throws CommonException;
    /**
     * Returns a Response wrapping a list, even though it asks for a single announcement id.
     */
    public abstract Response<List<Announcement>> getAnnouncement(String courseId, boolean isOrganization, String announcementId) throws CommonException;
    public abstract UserProfile getProfile();
    public abstract void unreadAnnouncement(String courseId, String notificationId) throws CommonException;
    public abstract String getXSRFToken();

}
