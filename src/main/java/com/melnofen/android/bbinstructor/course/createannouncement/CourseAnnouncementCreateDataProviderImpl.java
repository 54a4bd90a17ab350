/*
 * Serves the create-announcement screen's data needs on top of the shared announcement, profile
 * and credential services. Loading fetches announcements for an id and converts only the first
 * bean into an Announcement. Saving builds a bean from NewAnnouncement and either creates or
 * edits, depending on whether an announcement id is present. Delete calls the service directly. On
 * save and delete, a null reply becomes a GENERAL_ERROR CommonException and a non-OK code goes
 * through CommonExceptionUtil. getProfile returns an available profile at once and refreshes it in
 * the background.
 */
package com.melnofen.android.bbinstructor.course.createannouncement;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbcourse.announcementcreate.data.NewAnnouncement;
import com.melnofen.android.bbcourse.announcementcreate.host.CourseAnnouncementCreateDataProvider;
import com.melnofen.android.bbinstructor.course.createannouncement.util.CourseAnnouncementCreateDataUtil;
import com.melnofen.android.bbinstructor.util.CommonExceptionUtil;
import com.melnofen.android.bbinstructor.util.CourseSDKUtil;
import com.melnofen.android.bbinstructor.util.ResponseUtil;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.notification.AnnouncementsResponse;
import com.melnofen.mobile.shared.model.notification.bean.CourseAnnouncementBean;
import com.melnofen.mobile.shared.model.profile.ProfileResponse;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;
import com.melnofen.mobile.shared.service.BBCourseAnnouncementsService;
import com.melnofen.mobile.shared.service.BBProfileService;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class CourseAnnouncementCreateDataProviderImpl extends CourseAnnouncementCreateDataProvider {

    /**
     * Created directly, unlike profileService, which comes from the ServiceManager registry and is
     * checked for null in getProfile.
     */
    public BBCourseAnnouncementsService announcementsService = new BBCourseAnnouncementsService();

    public BBProfileService profileService = ServiceManager.getInstance().get(BBProfileService.class);

    /**
     * Returns the announcement as a single-element list. A null service reply yields an
     * unsuccessful Response rather than an exception, while an error reply is converted and
     * thrown.
     */
    public final Response<List<Announcement>> loadAnnouncements(String courseId, boolean isOrganization, String id) throws
            CommonException {
        List<Announcement> courseAnnouncements = new ArrayList<>();
        AnnouncementsResponse announcementsResponse = announcementsService.getCourseAnnouncementsById(courseId,
                isOrganization, id);
        if (announcementsResponse == null) {
            return new Response<>(false, null);
        }
        // A non-null result from convert is thrown as is; only a null result lets the beans be
        // read.
        CommonException exception = CommonExceptionUtil.convert(announcementsResponse);
        if (exception != null) {
            throw exception;
        }
        List<CourseAnnouncementBean> beans = announcementsResponse.getAnnouncementsBeans();
        // Only the first bean is used, so the service is expected to return at least one
        // announcement for this id; an empty or missing list gives an unsuccessful Response.
        if (beans == null || beans.isEmpty()) {
            return new Response<>(false, null);
        }
        CourseAnnouncementBean returnBean = beans.get(0);
        courseAnnouncements.add(CourseAnnouncementCreateDataUtil.convertAnnouncementsBeanToAnnouncement(returnBean));
        return CourseSDKUtil.getWrapperResponse(announcementsResponse, courseAnnouncements, true);
    }

    @Override
    public void unreadAnnouncement(String courseId, String announcementId) throws CommonException {

    }

    /**
     * Failure surfaces only as a CommonException; on success nothing is returned.
     */
    public final void saveAnnouncement(NewAnnouncement newAnnouncement, boolean isOrganization)
            throws CommonException {
        CourseAnnouncementBean bean = new CourseAnnouncementBean();
        bean.setCourseId(newAnnouncement.getCourseId());
        bean.setTitle(newAnnouncement.getSubject());
        // Ultra course ids keep the comment text unchanged; other course ids pass it through
        // HtmlUtil.toHtml first.
        bean.setText(CommonUtil.isUltra(newAnnouncement.getCourseId()) ?
                newAnnouncement.getComment() : HtmlUtil.toHtml(newAnnouncement.getComment()));

        // Zero or negative times count as not set, so the setter is skipped rather than passing,
        // say, 0 as a release or end date.
        if (newAnnouncement.getTimeReleaseOn() > 0) {
            bean.setStartDate(newAnnouncement.getTimeReleaseOn());
        }

        if (newAnnouncement.getTimeKeepUntil() > 0) {
            bean.setEndDate(newAnnouncement.getTimeKeepUntil());
        }
        bean.setMailPushNotify(newAnnouncement.isSendEmail());
        bean.setIsDraft(newAnnouncement.isDraft());
        SharedBaseResponse response = null;
        if (StringUtil.isEmpty(newAnnouncement.getAnnouncementId())) {
            response = announcementsService.createAnnouncement(newAnnouncement.getCourseId(), isOrganization, bean);
        } else {
            response = announcementsService.editAnnouncement(newAnnouncement.getCourseId(), isOrganization,
                    newAnnouncement.getAnnouncementId(), bean);
        }

        // A null reply gives GENERAL_ERROR; a reply whose error code is not OK is handed to
        // CommonExceptionUtil.checkException.
        if (null == response) {
            throw new CommonException(CommonErrorCode.GENERAL_ERROR);
        }
        if (!ResponseUtil.isOk(response.GetErrorCode())) {
            CommonExceptionUtil.checkException(response, false);
        }
    }

    @Override
    public void deleteAnnouncement(String courseOrOrgId, boolean isOrganization, String announcementId)
            throws CommonException {
        SharedBaseResponse response = announcementsService.deleteAnnouncement(courseOrOrgId, isOrganization,
                announcementId);
        // Same failure handling as saveAnnouncement.
        if (null == response) {
            throw new CommonException(CommonErrorCode.GENERAL_ERROR);
        }
        if (!ResponseUtil.isOk(response.GetErrorCode())) {
            CommonExceptionUtil.checkException(response, false);
        }
    }

    @Override
    public Response<List<Announcement>> getAnnouncement(String sourceId, boolean isOrganization, String above)
            throws CommonException {
        // The third argument is passed on as the id that loadAnnouncements looks up.
        return loadAnnouncements(sourceId, isOrganization, above);
    }

    /**
     * Returns the current user's profile as a UserProfile. It returns null when the profile
     * service is unavailable or no profile bean is obtained.
     */
    @Override
    public UserProfile getProfile() {
        if (null == profileService) {
            return null;
        }
        ProfileBean profileBean = null;
        ProfileResponse profileResponse = profileService.getMyProfile();
        // When getMyProfile already yields a profile, it is returned at once and
        // refreshMyProfile(true) runs on Schedulers.io(), so the caller does not wait. That
        // refresh's result is ignored here, and its errors are only printed.
        if (profileResponse != null && profileResponse.getProfile() != null) {
            profileBean = profileResponse.getProfile();
            Observable.create(new Observable.OnSubscribe<ProfileResponse>() {
                @Override
                public void call(Subscriber<? super ProfileResponse> subscriber) {
                    try {
                        ProfileResponse profileResponse = profileService.refreshMyProfile(true);
                        subscriber.onNext(profileResponse);
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<ProfileResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(ProfileResponse profileResponse) {
                        }
                    });
        } else {
            // With no profile from getMyProfile, the refresh runs on the calling thread, so this
            // path blocks until the service answers.
            ProfileResponse profileResponseFetch = profileService.refreshMyProfile(true);
            if (profileResponseFetch != null) {
                profileBean = profileResponseFetch.getProfile();
            }
        }

        return CourseAnnouncementCreateDataUtil.convertProfileBeanToUserProfile(profileBean);
    }

    @Override
    public String getXSRFToken() {
        // Chains through the shared credential service without null checks, so the service and its
        // credentials must be available when this is called.
        return ServiceManager.getInstance()
                .get(BBSharedCredentialService.class)
                .getMyCredentials()
                .getXsrfToken();
    }

    @Override
    public void submit(NewAnnouncement newAnnouncement) throws CommonException {
        // Course announcements pass isOrganization false; submitForOrganization sends true down
        // the same path.
        saveAnnouncement(newAnnouncement, false);
    }

    @Override
    public void submitForOrganization(NewAnnouncement newAnnouncement) throws CommonException {
        saveAnnouncement(newAnnouncement, true);
    }
}
