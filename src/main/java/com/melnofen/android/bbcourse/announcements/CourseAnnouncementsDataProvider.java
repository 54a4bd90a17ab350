/*
 * Abstract source of announcement lists, where subclasses fetch organization or course
 * announcements wrapped in a Response and may throw CommonException. It also reports two flags:
 * whether creation is allowed and whether it serves an instructor.
 */
package com.melnofen.android.bbcourse.announcements;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;

import java.util.List;

public abstract class CourseAnnouncementsDataProvider extends BaseDataProviderImpl {

    /**
     * readFromNet is passed through to the subclass, which decides how it affects where the data
     * comes from.
     */
    public abstract Response<List<Announcement>> getOrganizationAnnouncements(String orgId, boolean readFromNet) throws CommonException;

    public abstract Response<List<Announcement>> getAnnouncements(String courseId, boolean readFromNet) throws CommonException;

    public abstract boolean allowCreate();

    public abstract boolean isForInstructor();
}
