/*
 * Loads the announcements of a course or organization off the main thread and turns them into view
 * models for the viewer. onAnnouncementsShowed builds two data-provider calls that differ only in
 * a boolean flag, then runs one of them, or both in sequence. Each usable response reaches onNext
 * on the main thread, which refreshes the create and instructor flags and then shows either the
 * empty page or a list from createModelsWithDecorations. Errors are checked for offline mode
 * first, then go to handleSpecialError, and are otherwise logged and reported.
 */
package com.melnofen.android.bbcourse.announcements;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.bbcourse.announcements.model.BaseAnnouncementsModel;
import com.melnofen.android.bbcourse.announcements.model.CourseAnnouncementsConstants;
import com.melnofen.android.bbcourse.announcements.model.CourseAnnouncementsModel;
import com.melnofen.android.bbcourse.announcements.model.DecorationModel;
import com.melnofen.android.bbcourse.announcements.util.PerformanceLogUtil;
import com.melnofen.android.bbcourse.announcements.view.CourseAnnouncementsItemDetails;
import com.melnofen.android.bbcourse.announcements.widget.groupadapter.Group;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.OfflineRetryAction;

public class CourseAnnouncementsFragmentPresenter extends BbPresenter implements CourseAnnouncementsContract.Presenter {

    @VisibleForTesting
    public CourseAnnouncementsContract.Viewer viewer;
    /**
     * Kept beside the superclass copy so onNext can read allowCreate and isForInstructor without a
     * cast; while it is null the two flags below keep their last values.
     */
    public CourseAnnouncementsDataProvider dataProvider2;
    /**
     * Both stay false until the first response that passes the render check, then mirror the data
     * provider after each such response, even one whose list is empty.
     */
    public boolean createAllowed;
    public boolean instructorMode;
    public boolean showDecorations;

    public CourseAnnouncementsFragmentPresenter(Viewer viewer, CourseAnnouncementsDataProvider dataProvider, boolean showDecorations) {
        super(viewer, dataProvider);
        // The viewer is cast once here, so construction throws ClassCastException when the given
        // Viewer does not implement CourseAnnouncementsContract.Viewer.
        this.viewer = (CourseAnnouncementsContract.Viewer) viewer;
        dataProvider2 = dataProvider;
        this.showDecorations = showDecorations;
    }

    public boolean allowCreate() {
        return createAllowed;
    }

    public boolean isForInstructor() {
        return instructorMode;
    }

    @Override
    public void jumpToCreate(){
        viewer.showCreateAnnouncementPage();
    }

    @MainThread
    @Override
    public void onAnnouncementsShowed(final String courseId, final boolean fromCache, final boolean isOrganization) {
        // A null or empty id never reaches the data provider: the viewer gets the empty page and
        // no loading indicator or performance mark is produced.
        if (StringUtil.isEmpty(courseId)) {
            viewer.showAnnouncementsEmptyPage();
            return;
        }

        // Both callables run lazily at subscription and fetch the data provider then; they differ
        // only in the boolean passed to the provider, false here and true below.
        Observable<Response<List<Announcement>>> cacheObservable = Observable
                .fromCallable(new Callable<Response<List<Announcement>>>() {
                    @Override
                    public Response<List<Announcement>> call() throws Exception {
                        if (isOrganization) {
                            return ((CourseAnnouncementsDataProvider) getDataProvider()).getOrganizationAnnouncements(courseId, false);
                        } else {
                            return ((CourseAnnouncementsDataProvider) getDataProvider()).getAnnouncements(courseId, false);
                        }
                    }
                });

        Observable<Response<List<Announcement>>> refreshObservable = Observable
                .fromCallable(new Callable<Response<List<Announcement>>>() {
                    @Override
                    public Response<List<Announcement>> call() throws Exception {
                        if (isOrganization) {
                            return ((CourseAnnouncementsDataProvider) getDataProvider()).getOrganizationAnnouncements(courseId, true);
                        } else {
                            return((CourseAnnouncementsDataProvider) getDataProvider()).getAnnouncements(courseId, true);
                        }
                    }
                });

        Observable<Response<List<Announcement>>> obx;

        // With fromCache only the false-flag call runs, so onNext fires at most once. Otherwise
        // concat runs the true-flag call to completion before starting the false-flag one, so
        // onNext can fire twice and the later list replaces the earlier. If the first call throws,
        // the second never runs.
        if (fromCache) {
            obx = cacheObservable;
        } else {
            obx = Observable.concat(refreshObservable, cacheObservable);
        }

        // Provider calls run on the io scheduler and every result or error is delivered on the
        // main thread, so the viewer is only touched there; onStart runs on the subscribing thread
        // during subscribe.
        Subscription subscription =
                obx.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Subscriber<Response<List<Announcement>>>() {
                                    @Override
                                    public void onCompleted() {
                                        viewer.endLoadingProcess(true, null);
                                        PerformanceLogUtil.perf(CourseAnnouncementsConstants.PERFORMANCE_LOADING_END);
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                        // Offline errors end loading through the no-argument call
                                        // and offer a retry that repeats this load; the
                                        // performance end mark is still logged for every error
                                        // branch.
                                        if (viewer.isOfflineModeError(e)) {
                                            viewer.endLoadingProcess();
                                            // The retry captures the original three arguments, so
                                            // it repeats the same source choice and fromCache
                                            // mode.
                                            viewer.showOfflineMsg(new OfflineRetryAction(() -> onAnnouncementsShowed(courseId, fromCache, isOrganization)));
                                        } else if (!handleSpecialError(e)) {
                                            Logr.error(CourseAnnouncementsConstants.COURSE_ANNOUNCEMENT_ERROR, e);
                                            viewer.endLoadingProcess(false, e.getMessage());
                                        }

                                        PerformanceLogUtil.perf(CourseAnnouncementsConstants.PERFORMANCE_LOADING_END);
                                    }

                                    @Override
                                    public void onStart() {
                                        viewer.showLoadingProcess();
                                        PerformanceLogUtil.perf(CourseAnnouncementsConstants.PERFORMANCE_LOADING_START);
                                    }

                                    @Override
                                    public void onNext(Response<List<Announcement>> response) {
                                        // A null response, or one failing isOkToRender, is dropped
                                        // without touching the viewer; loading still ends in
                                        // onCompleted or onError.
                                        if (null == response || !response.isOkToRender()) {
                                            return;
                                        }

                                        if (null != dataProvider2) {
                                            createAllowed = dataProvider2.allowCreate();
                                            instructorMode = dataProvider2.isForInstructor();
                                        }

                                        List<Announcement> announcementList = response.getResult();

                                        if (CollectionUtil.isEmpty(announcementList)) {
                                            viewer.showAnnouncementsEmptyPage();
                                            return;
                                        }

                                        viewer.showAnnouncementsNotEmptyPage(createModelsWithDecorations(showDecorations, announcementList));
                                    }

                                }
                        );

        subscribe(subscription);
    }

    /**
     * Walks the list once in input order and adds each header just before the first announcement
     * of its category; items are not regrouped. Example with decorations on: [current A, draft B,
     * current C] gives [current header, A, draft header, B, C], and C gets no second header. With
     * decorations off there is one model per announcement. An empty list gives an empty result,
     * and a null list throws NullPointerException at the loop.
     */
    public final List<BaseAnnouncementsModel> createModelsWithDecorations(boolean showDecorations, List<Announcement> announcementList) {

        List<BaseAnnouncementsModel> modelList = new ArrayList<BaseAnnouncementsModel>();

        boolean showCurrentDecoration = false, showOutGoingDecoration = false, showExpiredDecoration = false;
        boolean showDraftDecoration = false;

        for (Announcement announcement : announcementList) {

            // Precedence is fixed: draft, then outgoing, then expired, and anything else counts as
            // current, so an announcement flagged both draft and expired gets only the draft
            // header.
            if (showDecorations) {
                if (announcement.isDraft()) {
                    if (!showDraftDecoration) {
                        showDraftDecoration = true;
                        modelList.add(DecorationModel.createDecorationModelDraft());
                    }
                } else if (announcement.isOutGoing()) {
                    if (!showOutGoingDecoration) {
                        showOutGoingDecoration = true;
                        modelList.add(DecorationModel.createDecorationModelOutGoing());
                    }
                } else if (announcement.isExpired()) {
                    if (!showExpiredDecoration) {
                        showExpiredDecoration = true;
                        modelList.add(DecorationModel.createDecorationModelExpired());
                    }
                } else {
                    if (!showCurrentDecoration) {
                        showCurrentDecoration = true;
                        modelList.add(DecorationModel.createDecorationModelCurrent());
                    }
                }
            }
            modelList.add(CourseAnnouncementsModel.createAnnoucementsModel(announcement));
        }

        return modelList;
    }


    /**
     * Wraps each model, headers included, in a CourseAnnouncementsItemDetails that carries the
     * same courseType, keeping order; when CollectionUtil.isEmpty reports the input empty, an
     * empty list comes back.
     */
    public static List<Group> createGroupsFromList(List<BaseAnnouncementsModel> list, String courseType) {
        List<Group> groupList = new ArrayList<>();
        if (CollectionUtil.isEmpty(list)) {
            return groupList;
        }
        for (BaseAnnouncementsModel model : list) {
            groupList.add(new CourseAnnouncementsItemDetails(model, courseType));
        }
        return groupList;
    }



    /**
     * Returns true only when e is a CommonException and the viewer reports it handled; null and
     * every other throwable give false, which makes onError log and report the error itself.
     */
    public final boolean handleSpecialError(@Nullable Throwable e) {
        if (e == null) {
            return false;
        }

        boolean result = false;

        if (e instanceof CommonException) {
            result = viewer.handleSpecialError((CommonException) e);
        }

        return result;
    }

}
