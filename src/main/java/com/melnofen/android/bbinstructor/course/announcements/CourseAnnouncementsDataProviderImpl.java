/*
 * Loads a course's or organization's announcements from the shared announcements service, either
 * through the cached call or a forced refresh, and flattens the draft, pending, current and
 * expired buckets into one list in that order. Each item is flagged by the bucket it came from. A
 * null service response gives an unsuccessful Response with no data, and an error carried in the
 * response is thrown as a CommonException. Whether the user may create announcements is stored in
 * a field by each load and read back by allowCreate, so allowCreate reports false until a load has
 * completed.
 */
package com.melnofen.android.bbinstructor.course.announcements;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcourse.announcements.CourseAnnouncementsDataProvider;
import com.melnofen.android.bbinstructor.course.announcements.util.CourseAnnouncementsDataUtil;
import com.melnofen.android.bbinstructor.util.CommonExceptionUtil;
import com.melnofen.android.bbinstructor.util.CourseSDKUtil;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;
import com.melnofen.mobile.shared.model.notification.AnnouncementsResponse;
import com.melnofen.mobile.shared.model.notification.bean.CourseAnnouncementBean;
import com.melnofen.mobile.shared.service.BBCourseAnnouncementsService;

import java.util.ArrayList;
import java.util.List;

public class CourseAnnouncementsDataProviderImpl extends CourseAnnouncementsDataProvider {

    public BBCourseAnnouncementsService announcementsService = new BBCourseAnnouncementsService();

    /**
     * Set only by a load that gets past the null and error checks; it keeps its previous value
     * when a load returns early or throws.
     */
    public boolean supportsCreate;

    public final Response<List<Announcement>> loadAnnouncements(
            final String courseId,
            final boolean usesCache,
            final boolean isOrg) throws CommonException {
        final List<Announcement> announcements = new ArrayList<>();
        AnnouncementsResponse response;
        // The cache flag picks which service call is made and is also passed to the wrapper
        // response at the end.
        if (usesCache) {
            response = announcementsService.getCourseAnnouncementsById(courseId, isOrg, "");
        } else {
            response = announcementsService.refreshCourseAnnouncementsById(courseId, isOrg, true);
        }
        if (response == null) {
            return new Response<>(false, null);
        }
        CommonException exception = CommonExceptionUtil.convert(response);
        if (exception != null) {
            throw exception;
        }
        // The loop order fixes the list order: drafts, then pending, current and expired. A bean
        // the converter turns into null is skipped.
        for (CourseAnnouncementBean bean : response.getDraftAnnouncementsBeans()) {

            // The flags are (isPending, isExpired, isDraft), so this marks the item as a draft
            // only.
            Announcement item = CourseAnnouncementsDataUtil
                    .convertAnnoucementsBeanToAnnouncement(bean, false, false, true);
            if (item == null) {
                continue;
            }
            announcements.add(item);
        }

        for (CourseAnnouncementBean bean : response.getPendingAnnouncementsBeans()) {

            // True in the isPending slot makes the converter mark the item outgoing, with its post
            // time set.
            Announcement item = CourseAnnouncementsDataUtil
                    .convertAnnoucementsBeanToAnnouncement(bean, true, false, false);
            if (item == null) {
                continue;
            }
            announcements.add(item);
        }

        for (CourseAnnouncementBean bean : response.getCurrentAnnouncementsBeans()) {

            // All flags false: a plain published announcement.
            Announcement item = CourseAnnouncementsDataUtil
                    .convertAnnoucementsBeanToAnnouncement(bean, false, false, false);
            if (item == null) {
                continue;
            }
            announcements.add(item);
        }

        for (CourseAnnouncementBean bean : response.getExpiredAnnouncementsBeans()) {

            // True in the isExpired slot sets the expired flag and the expire time from the bean's
            // end date.
            Announcement item = CourseAnnouncementsDataUtil
                    .convertAnnoucementsBeanToAnnouncement(bean, false, true, false);
            if (item == null) {
                continue;
            }
            announcements.add(item);
        }
        Response result = CourseSDKUtil.getWrapperResponse(response, announcements, usesCache);
        // Read after wrapping, from the same response, so allowCreate reflects the most recent
        // successful load.
        supportsCreate = response.GetIsSupportCreateAnnoucement();
        return result;
    }

    /**
     * Returns the flag captured by the last successful loadAnnouncements, not a fresh server
     * answer.
     */
    @Override
    public boolean allowCreate() {
        return supportsCreate;
    }

    @Override
    public Response<List<Announcement>> getAnnouncements(
            final String courseId,
            final boolean useCache) throws CommonException {
        return loadAnnouncements(courseId, useCache, false);
    }

    /**
     * Organizations share the course path; only the isOrg flag passed to the service differs.
     */
    @Override
    public Response<List<Announcement>> getOrganizationAnnouncements(
            final String orgId,
            final boolean useCache) throws CommonException {
        return loadAnnouncements(orgId, useCache, true);
    }

    @Override
    public boolean isForInstructor() {
        return true;
    }
}
