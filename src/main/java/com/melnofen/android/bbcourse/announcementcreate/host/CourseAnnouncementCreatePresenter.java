/*
 * Runs announcement submit, mark-as-unread and single-announcement fetch calls against the data
 * provider on an io scheduler thread, then handles each outcome on the Android main thread. Submit
 * results are not sent to the viewer; they go out as SubmitStatus events on the default EventBus,
 * while a fetched announcement goes to the viewer's onAnnouncementLoaded. The organization flag
 * given at construction decides which provider submit call is used. Deleting and reading the XSRF
 * token instead run synchronously on the caller's thread, and each Rx chain is handed to the
 * inherited subscribe method.
 */
package com.melnofen.android.bbcourse.announcementcreate.host;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcourse.announcementcreate.data.DeleteAnnouncement;
import com.melnofen.android.bbcourse.announcementcreate.data.NewAnnouncement;
import com.melnofen.android.bbcourse.announcementcreate.data.SubmitStatus;
import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CourseAnnouncementCreatePresenter extends BbPresenter<CourseAnnouncementCreateContract.CreateViewer, CourseAnnouncementCreateDataProvider> implements CourseAnnouncementCreateContract.CreatePresenter {
    /**
     * Read on the io thread each time submitAnnouncement runs, so the value it holds at that
     * moment picks submitForOrganization over submit; it is public and not final, so it can change
     * after construction.
     */
    public boolean organization;

    public CourseAnnouncementCreatePresenter(CourseAnnouncementCreateContract.CreateViewer viewer, CourseAnnouncementCreateDataProvider dataProvider, boolean announcementIsOrganization) {
        super(viewer, dataProvider);
        organization = announcementIsOrganization;
    }

    @Override
    public void submitAnnouncement(final NewAnnouncement announcement) {
        // The provider call below blocks, so subscribeOn moves it to Schedulers.io(); observeOn
        // then moves the callbacks to the main thread, which is where the EventBus posts and
        // telemetry below run.
        subscribe(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    if (organization) {
                        getDataProvider().submitForOrganization(announcement);
                    } else {
                        getDataProvider().submit(announcement);
                    }
                    // true is emitted only once the provider returns without throwing; the
                    // subscriber's onNext ignores it, so onCompleted is the real success signal.
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    Logr.warn("NEW_ANNOUNCEMENT", e);
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
                // Success is reported to EventBus listeners as SubmitStatus(true), paired with a
                // "submit_end" perf mark on the "course_announcement_create" logger.
                EventBus.getDefault().post(new SubmitStatus(true));
                TelemetryKit.getInstance().getLogManager().getLogger("course_announcement_create")
                        .perf("submit_end", null);
            }

            @Override
            public void onError(Throwable e) {
                EventBus.getDefault().post(new SubmitStatus(false));
                // Only a CommonException is passed on to the error log; any other Throwable is
                // logged with null in its place.
                Logr.error("NEW_ANNOUNCEMENT", e instanceof CommonException ? (CommonException) e : null);
            }

            @Override
            public void onNext(Boolean aBoolean) {
            }
        }));
    }

    /**
     * The result is not reported onward: success does nothing and failure is only logged, so no
     * viewer method runs either way.
     */
    public void callUnreadAnnouncement(final String courseId, final String announcementId){
        subscribe(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    getDataProvider().unreadAnnouncement(courseId, announcementId);
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    Logr.warn("NEW_ANNOUNCEMENT", e);
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logr.error("NEW_ANNOUNCEMENT", e);
            }

            @Override
            public void onNext(Boolean aBoolean) {
            }
        }));
    }

    @Override
    public String getXSRFToken() {
        return getDataProvider().getXSRFToken();
    }

    @Override
    public void deleteAnnouncement(DeleteAnnouncement announcement) {
        try {
            // Runs on the calling thread, unlike the Rx methods here; a CommonException is printed
            // and not rethrown, so the caller gets no sign of failure.
            getDataProvider().deleteAnnouncement(announcement.getCourseId(), announcement.isOrganization(), announcement.getAnnouncementId());
        } catch (CommonException e) {
            e.printStackTrace();
        }
    }

    public void getAnnouncement(final String courseId, final boolean isOrganization, final String announcementId){
        subscribe(Observable.create(new Observable.OnSubscribe<Announcement>() {
            @Override
            public void call(Subscriber<? super Announcement> subscriber) {
                try {
                    // Only the first announcement of the result list is used; when the list is
                    // empty a newly constructed Announcement is emitted instead, so a successful
                    // call always reaches onNext.
                    List<Announcement> announcements = getDataProvider().getAnnouncement(courseId, isOrganization, announcementId).getResult();
                    Announcement announcement = new Announcement();
                    if (CollectionUtil.isNotEmpty(announcements)){
                        announcement = announcements.get(0);
                    }
                    subscriber.onNext(announcement);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    Logr.warn("NEW_ANNOUNCEMENT", e);
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Announcement>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logr.error("NEW_ANNOUNCEMENT", e);
            }

            @Override
            public void onNext(Announcement calls) {
                // Runs on the main thread because of observeOn, so the viewer can update its views
                // directly.
                getViewer().onAnnouncementLoaded(calls);
            }
        }));
    }
}
