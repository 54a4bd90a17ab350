/*
 * Loads and saves the feedback comment on a submission through the data provider, and reports the
 * results to the viewer. Each method wraps one blocking provider call in an Observable. The call
 * runs on the RxJava io scheduler and its results arrive on the Android main thread, and the
 * subscription is passed to the inherited subscribe. Loaded feedback reaches the viewer as a
 * read-only flag plus a comment, and a save reports success as a boolean.
 */
package com.melnofen.android.assessmentfeedback;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.assessmentfeedback.data.SubmissionFeedback;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AssessmentFeedbackPresenter extends BbPresenter<AssessmentFeedbackViewer, AssessmentFeedbackDataProvider> {
    public AssessmentFeedbackPresenter(AssessmentFeedbackViewer viewer, AssessmentFeedbackDataProvider provider) {
        super(viewer, provider);
    }

    public void loadFeedback(String courseId, String contentId, String submissionId, boolean isOrganization, String userId, boolean forceReload) {
        // subscribeOn still moves the provider call to the io scheduler even though it comes after
        // observeOn in the chain, and observeOn delivers the observer callbacks on the main
        // thread.
        this.subscribe(Observable.create(new Observable.OnSubscribe<SubmissionFeedback>() {
            public void call(Subscriber<? super SubmissionFeedback> subscriber) {
                try {
                    // Any exception from the fetch, checked or not, goes to onError, so onNext and
                    // onCompleted are skipped for that call.
                    SubmissionFeedback feedback = AssessmentFeedbackPresenter.this.getDataProvider().fetchSubmissionFeedback(courseId, contentId, submissionId, isOrganization, userId, forceReload);
                    subscriber.onNext(feedback);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<SubmissionFeedback>() {
            public void onNext(SubmissionFeedback feedback) {
                AssessmentFeedbackPresenter.this.getViewer().validateFeedback(feedback.getIsReadOnly(), feedback.getComment());
            }

            public void onCompleted() {
                Logr.debug("AssessmentFeedbackPresenter", "");
            }

            // A failed load is only logged at debug level; the viewer gets no callback for it.
            public void onError(Throwable e) {
                Logr.debug("AssessmentFeedbackPresenter", e);
            }
        }));
    }

    public void saveSubmissionFeedback(String courseId, boolean isOrganization, String contentId, String submissionId, String comment) {
        this.subscribe(Observable.create(new Observable.OnSubscribe<Void>() {
            public void call(Subscriber<? super Void> subscriber) {
                try {
                    // Only CommonException is caught here, and the observer below turns the
                    // outcome into a single boolean for the viewer.
                    AssessmentFeedbackPresenter.this.getDataProvider().saveSubmissionFeedback(courseId, isOrganization, contentId, submissionId, comment);
                } catch (CommonException e) {
                    subscriber.onError(e);
                }

                subscriber.onCompleted();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Void>() {
            public void onCompleted() {
                // Success comes from onCompleted because the save emits no value, which is also
                // why onNext is empty.
                AssessmentFeedbackPresenter.this.getViewer().saveFeedback(true);
            }

            public void onError(Throwable e) {
                Logr.debug("AssessmentFeedbackPresenter", e);
                AssessmentFeedbackPresenter.this.getViewer().saveFeedback(false);
            }

            public void onNext(Void unused) {
            }
        }));
    }
}
