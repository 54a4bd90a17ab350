/*
 * Handles the cached first pass like any CourseAssessmentsSubscriber. On completion it starts a
 * non-cache fetch on an io thread, observed on the main thread by a RefreshCourseSubscriber built
 * from this subscriber, and hands that subscription to the presenter.
 */
package com.melnofen.android.bbcourseassessments.instructor;

import com.melnofen.android.bbcourseassessments.instructor.data.CourseAssessmentsData;
import com.melnofen.mobile.android.bbfoundation.data.Response;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.RefreshCourseSubscriber;

public class InitialLoadSubscriber extends CourseAssessmentsPresenter.CourseAssessmentsSubscriber {
    public final CourseAssessmentsPresenter presenter;

    public InitialLoadSubscriber(CourseAssessmentsPresenter presenter) {
        // presenter.super() is required because the base class is an inner class of the presenter;
        // it binds the base's viewer access to this presenter.
        presenter.super();
        this.presenter = presenter;
    }

    /**
     * This override does not call the base onCompleted, so loadingFinished is not sent when the
     * cached pass ends.
     */
    @Override
    public void onCompleted() {
        // Once the cached data has been delivered, request the up-to-date data
        final Observable<Response<CourseAssessmentsData>> dbObservable =
                this.presenter.fetchCourseAssessments(false);
        final Subscription dbSubscription = dbObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshCourseSubscriber(this));

        this.presenter.subscribe(dbSubscription);
    }
}
