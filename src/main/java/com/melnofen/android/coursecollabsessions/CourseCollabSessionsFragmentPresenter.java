/*
 * Loads a course's collaborative sessions on the I/O scheduler and delivers the results to the
 * viewer on the main thread. A first load reads the cached list and shows it, and when that read
 * completes it fetches again with fromCache set to false, showing a loading indicator, and
 * replaces the list. Clicking a list row starts a loading dialog, requests launch parameters and
 * opens their URL. Any other click type records the row's guest link for the settings menu to
 * copy. The list and the guest link are saved to a map and restored from it, so a recreated screen
 * with a saved list makes no data call.
 */
package com.melnofen.android.coursecollabsessions;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.coursecollabsessions.adapter.OnItemClickedListener;
import com.melnofen.android.coursecollabsessions.model.CourseCollabSessionItem;
import com.melnofen.android.coursecollabsessions.model.CourseCollabSessionParam;
import com.melnofen.android.coursecollabsessions.util.CourseCollabSessionsUtil;
import com.melnofen.android.coursecollabsessions.viewdata.CourseCollabSessionsViewData;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CourseCollabSessionsFragmentPresenter extends BbPresenter<CourseCollabSessionsViewer, CourseCollabSessionsDataProvider> {
    /**
     * Fixed at construction and used by launchSession and onViewPrepared.
     */
    public String courseId;
    public boolean isOrganization;
    /**
     * Null until a load delivers. A null list from the provider is stored as well, but it is not
     * shown.
     */
    public List<CourseCollabSessionItem> sessionItems;
    /**
     * Set by showSettingOptions and read by saveGuestLinkUrl. It stays null until a settings
     * click.
     */
    public String guestLinkUrl;

    public CourseCollabSessionsFragmentPresenter(CourseCollabSessionsViewer viewer, CourseCollabSessionsDataProvider dataProvider, String courseId, boolean isOrganization){
        super(viewer, dataProvider);
        this.courseId = courseId;
        this.isOrganization = isOrganization;
    }

    /**
     * Uses fromCache false. showLoading runs in onStart, and loadingFinished runs only on
     * completion, not on error. The retry repeats this fetch.
     */
    public void fetchCourseCollabSessionList(String courseId, boolean isOrganization){
        subscribe(observeSessionList(courseId, false, isOrganization)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CourseCollabSessionItem>>() {
                    @Override public void onStart() {
                        mViewer.showLoading();
                    }

                    @Override public void onCompleted() {
                        mViewer.loadingFinished();
                    }

                    @Override public void onError(Throwable e) {
                        handleError(e, new OfflineMsgViewer.RetryAction() {
                            @Override public void retry() {
                                fetchCourseCollabSessionList(courseId, isOrganization);
                            }
                        });
                    }

                    @Override public void onNext(List<CourseCollabSessionItem> courseCollabSessionItems) {
                        onLoadCourseCollabSessionList(courseCollabSessionItems);
                    }
                }));
    }

    /**
     * Reads the cache without showing a loading indicator. When it completes, it starts the fetch,
     * so the list is drawn twice: first cached, then fresh. If the cache read fails, the fetch
     * does not run, and the retry starts again from the cache step.
     */
    public void getCourseCollabSessionList(String courseId, boolean isOrganization){
        subscribe(observeSessionList(courseId, true, isOrganization)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CourseCollabSessionItem>>() {
                     @Override public void onStart() {
                    }

                    @Override public void onCompleted() {
                        fetchCourseCollabSessionList(courseId, isOrganization);
                    }

                    @Override public void onError(Throwable e) {
                        handleError(e, new OfflineMsgViewer.RetryAction() {
                            @Override public void retry() {
                                getCourseCollabSessionList(courseId, isOrganization);
                            }
                        });
                    }

                    @Override public void onNext(List<CourseCollabSessionItem> courseCollabSessionItems) {
                        onLoadCourseCollabSessionList(courseCollabSessionItems);
                    }
                }));
    }

    /**
     * Success closes the loading dialog before the launch URL opens. Failure hands false to the
     * dialog and offers no retry.
     */
    public void getCourseCollabSessionParam(String courseId, String sessionId, boolean isOrganization){
        subscribe(observeSessionParam(courseId, sessionId, isOrganization)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CourseCollabSessionParam>() {
                    @Override
                    public void onStart() {
                    }

                    @Override public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mViewer.stopLoadingDialog(false);
                    }

                    @Override
                    public void onNext(CourseCollabSessionParam param) {
                        mViewer.stopLoadingDialog(true);
                        onLoadCourseCollabSessionParam(param);
                    }
                }));
    }

    /**
     * Offline errors show the offline message with the retry action. Any other error shows an
     * error message. The text and the log entry come only from a CommonException, so any other
     * throwable gives showError("").
     */
    public final void handleError(Throwable throwable, OfflineMsgViewer.RetryAction retryAction) {

        if (mViewer.isOfflineModeError(throwable)) {
            mViewer.showOfflineMsg(retryAction);
        } else {
            String errorMsg = "";
            if (throwable instanceof CommonException) {
                errorMsg = throwable.getMessage();
                Logr.error("CourseCollabSessionsFragmentPresenter", throwable);
            }
            mViewer.showError(errorMsg);
        }
    }

    /**
     * Deferred: the provider is called on the I/O scheduler at each subscription, not when the
     * Observable is built. Only CommonException is turned into onError here.
     */
    public final Observable<List<CourseCollabSessionItem>> observeSessionList(final String courseId, final boolean fromCache, final boolean isOrganization) {
        return Observable.create(new Observable.OnSubscribe<List<CourseCollabSessionItem>>() {
            @Override public void call(Subscriber<? super List<CourseCollabSessionItem>> subscriber) {
                try {
                    List<CourseCollabSessionItem> sessionItems = getDataProvider().getCourseCollabSessionList(courseId, fromCache, isOrganization);
                    subscriber.onNext(sessionItems);
                    subscriber.onCompleted();
                } catch (CommonException e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    public final Observable<CourseCollabSessionParam> observeSessionParam(final String courseId, final String sessionId, final boolean isOrganization) {
        return Observable.create(new Observable.OnSubscribe<CourseCollabSessionParam>() {
            @Override public void call(Subscriber<? super CourseCollabSessionParam> subscriber) {
                try {
                    CourseCollabSessionParam param = getDataProvider().getCourseCollabSessionParam(courseId, sessionId, isOrganization);
                    subscriber.onNext(param);
                    subscriber.onCompleted();
                } catch (CommonException e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    public final void launchSession(CourseCollabSessionsViewData viewData) {
        // The loading dialog is shown before the request starts, so stopLoadingDialog finds a
        // dialog to close.
        mViewer.showLoadingDialog();
        getCourseCollabSessionParam(courseId, viewData.getCourseCollabSessionItem().getSessionId(), isOrganization);
    }

    public final void showSettingOptions(CourseCollabSessionsViewData viewData) {
        // Stores the row's guest link for a later saveGuestLinkUrl, then lets the viewer show the
        // sheet or popup.
        guestLinkUrl = viewData.getCourseCollabSessionItem().getCourseCollabSessionSettingOption().getGuestLinkUrl();
        mViewer.showBottomSheetDialog();
    }

    public void onItemClicked(CourseCollabSessionsViewData viewData, OnItemClickedListener.Type type) {
        // LIST_ITEM launches the session; any other type opens the settings options.
        if (type == OnItemClickedListener.Type.LIST_ITEM) {
            launchSession(viewData);
        } else {
            showSettingOptions(viewData);
        }
    }

    public void onLoadCourseCollabSessionList(List<CourseCollabSessionItem> courseCollabSessionItems) {
        // The field is updated even when the list is null, but a null list returns early, so the
        // list already shown stays. The activity is passed as the context for converting items
        // into view data.
        sessionItems = courseCollabSessionItems;
        if (sessionItems == null) {
            return;
        }

        mViewer.updateCourseCollabSessionsViewDatas(CourseCollabSessionsUtil.convertToCourseCollabSessionsViewDatas(courseCollabSessionItems, mViewer.getActivity()));
    }

    public void onLoadCourseCollabSessionParam(CourseCollabSessionParam courseCollabSessionParam) {
        // A null parameter opens nothing. onNext has already closed the loading dialog.
        if (courseCollabSessionParam == null) {
            return;
        }
        mViewer.doStartComponent(courseCollabSessionParam.getLaunchUrl());
    }

    public HashMap<String, Object> onSaveStates(){
        // The keys must match the ones read in onViewPrepared.
        HashMap<String, Object> map = new HashMap<>();
        map.put("saved_state_course_collab_session_list", sessionItems);
        map.put("saved_state_course_collab_session_guest_link_url", guestLinkUrl);

        return map;
    }

    public void onViewPrepared(HashMap<String, Object> savedStates) {
        if (savedStates == null) {
            // With no saved state (or no saved list) the data is loaded afresh; a restored list is
            // shown without any network call.
            getCourseCollabSessionList(courseId, isOrganization);
        } else {
            // Unchecked casts of the values stored by onSaveStates. A missing list falls back to
            // the cache-then-fetch load.
            sessionItems = (List<CourseCollabSessionItem>)savedStates.get("saved_state_course_collab_session_list");
            guestLinkUrl = (String)savedStates.get("saved_state_course_collab_session_guest_link_url");
            if (sessionItems == null) {
                getCourseCollabSessionList(courseId, isOrganization);
            } else {
                onLoadCourseCollabSessionList(sessionItems);
            }
        }
        // The title is set on every path, after any load has started.
        mViewer.showTitle();
    }

    public void saveGuestLinkUrl(){
        // Passes the stored guest link, which may be null if no settings click has happened yet.
        mViewer.saveGuestLinkUrl(guestLinkUrl);
    }
}
