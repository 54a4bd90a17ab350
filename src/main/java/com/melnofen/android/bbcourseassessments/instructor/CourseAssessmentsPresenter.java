/*
 * Loads a course's assessments in two passes and drives the viewer with the result.
 * loadCourseAssessments subscribes to a cache-only fetch on an io thread with
 * InitialLoadSubscriber, whose completion starts a second fetch through the data provider's
 * callback. Both fetches read the course id and organization flag from the details set by init.
 * CourseAssessmentsSubscriber turns each response into list and color updates and maps errors to
 * an offline retry or an error message.
 */
package com.melnofen.android.bbcourseassessments.instructor;

import android.graphics.Color;
import android.text.TextUtils;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbcourseassessments.instructor.data.CourseAssessmentDetails;
import com.melnofen.android.bbcourseassessments.instructor.data.CourseAssessmentsData;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CourseAssessmentsPresenter extends BbPresenter<CourseAssessmentsViewPagerViewer, CourseAssessmentsViewPagerDataProvider> {
    /**
     * Must be set through init before any fetch runs, since both fetch paths read the course id
     * and organization flag from it.
     */
    public CourseAssessmentDetails details;
    public static final String logTag = CourseAssessmentsPresenter.class.getSimpleName();

    public CourseAssessmentsPresenter(CourseAssessmentsViewPagerViewer viewer, CourseAssessmentsViewPagerDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    public void closeRefreshCourseLoading() {

        final Observable<Void> courseLoadingObservable = closeCourseLoadingObservable();
        // closeCourseLoading runs on an io thread once subscribed, and the empty subscribe()
        // ignores whatever the observable emits.
        subscribe(courseLoadingObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe());
    }

    public void init(CourseAssessmentDetails details) {
        this.details = details;
    }

    public void loadCourseAssessments() {
        Observable<Response<CourseAssessmentsData>> observable = fetchCourseAssessments(true);

        // InitialLoadSubscriber gets this presenter so that its completion can start the second
        // fetch.
        Subscription subscription = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new InitialLoadSubscriber(this));

        subscribe(subscription);
    }

    public final Observable<Void> closeCourseLoadingObservable() {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> sub) {
                getDataProvider().closeCourseLoading();
            }
        });
    }

    /**
     * An empty or null color hides the bar. A value such as "#336699" is parsed and shown. A
     * string like "336699", with no '#' and no known color name, makes parseColor throw
     * IllegalArgumentException, which hides the bar and logs the message.
     */
    public final void applyCourseColor(String courseColor) {
        if (TextUtils.isEmpty(courseColor)) {
            mViewer.hideCourseColorBar();
        } else {
            try {
                mViewer.showCourseColorBar(Color.parseColor(courseColor));
            } catch (IllegalArgumentException e) {
                mViewer.hideCourseColorBar();
                Logr.error(logTag, e.getMessage());
            }
        }
    }

    /**
     * With fromCache true, the provider is asked for cached data only and returns it directly.
     * With false, results arrive through a callback bound to the subscriber.
     */
    public final Observable<Response<CourseAssessmentsData>> fetchCourseAssessments(final boolean fromCache) {
        return Observable.create(new Observable.OnSubscribe<Response<CourseAssessmentsData>>() {
            @Override
            public void call(Subscriber<? super Response<CourseAssessmentsData>> sub) {
                try {
                    if (fromCache) {
                        // In cache-only mode no callback is passed, so exactly one onNext,
                        // possibly with null, is followed by onCompleted.
                        final Response<CourseAssessmentsData> response = getDataProvider().getCourseAssessments(details.getCourseId(),
                                details.isOrganization(), true, null);
                        sub.onNext(response);
                        sub.onCompleted();
                    } else {
                        // In this mode the return value is ignored. The callback forwards each
                        // response, the error and the completion to this subscriber.
                        getDataProvider().getCourseAssessments(details.getCourseId(),
                                details.isOrganization(), false, createCourseAssessmentCallback(sub));
                    }
                } catch (CommonException e) {
                    sub.onError(e);
                }

            }
        });
    }

    public final CourseAssessmentsViewPagerDataProvider.CourseAssessmentCallback createCourseAssessmentCallback(
            final Subscriber<? super Response<CourseAssessmentsData>> sub) {

        return new CourseAssessmentsViewPagerDataProvider.CourseAssessmentCallback() {
            @Override
            public void onCourseAssessmentsReceived(Response<CourseAssessmentsData> response) {
                sub.onNext(response);
            }

            @Override
            public void onError(CommonException ex) {
                sub.onError(ex);
            }

            @Override
            public void onComplete() {
                sub.onCompleted();
            }
        };
    }

    /**
     * Being an inner, non-static class, it uses the enclosing presenter's mViewer, so each
     * instance is bound to one presenter.
     */
    public class CourseAssessmentsSubscriber extends Subscriber<Response<CourseAssessmentsData>> {

        @Override
        public void onError(final Throwable ex) {
            // An offline-mode error shows the offline message with a retry that restarts the load
            // from the cache-only pass.
            if (mViewer.isOfflineModeError(ex)) {
                mViewer.showOfflineMsg(new OfflineMsgViewer.RetryAction() {
                    @Override
                    public void retry() {
                        loadCourseAssessments();
                    }
                });
            } else {
                // A CommonException shows its own message; any other throwable shows the general
                // error text.
                final String errorMsg = ex instanceof CommonException ? ((CommonException) ex).getMessage() :
                        BbAppKitApplication.getInstance().getString(BbKitErrorInfo.GENERAL_ERROR.msgResId());
                mViewer.showError(errorMsg);
                Logr.error(logTag, ex);
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            // onStart runs on the thread that calls subscribe, before the io work, so loading
            // shows immediately.
            mViewer.showLoading();
        }

        @Override
        public void onNext(Response<CourseAssessmentsData> response) {
            // A null response, or one not ok to render, is skipped, which leaves the current list
            // and color unchanged.
            if (response != null && response.isOkToRender()) {
                CourseAssessmentsData courseAssessmentsData = response.getResult();
                mViewer.updateCourseAssessment(courseAssessmentsData);
                applyCourseColor(courseAssessmentsData.getCourseColor());
            }
        }

        @Override
        public void onCompleted() {
            mViewer.loadingFinished();
        }
    }
}
