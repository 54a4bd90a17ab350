/*
 * Loads the grading criteria for a criteria id and reports each stage to the viewer. loadData
 * wraps the data provider call in an Observable that runs on the io scheduler and delivers results
 * on the main thread to a DataSubscriber. That subscriber shows loading when it starts, hands the
 * items to onDataLoaded, ends loading on completion, and on failure either offers an offline retry
 * or ends loading and shows the error.
 */
package com.melnofen.android.gradingcriteria;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaItem;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.GradingRetryAction;

public class GradingCriteriaFragmentPresenter
        extends BbPresenter<GradingCriteriaFragmentViewer, GradingCriteriaDataProvider> {
    public static final String TAG = "GradingCriteria";

    public GradingCriteriaFragmentPresenter(GradingCriteriaFragmentViewer viewer, GradingCriteriaDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    public void loadData(String criteriaId) {
        subscribe(Observable.create(
                new Observable.OnSubscribe<List<GradingCriteriaItem>>() {
                    @Override
                    public void call(Subscriber<? super List<GradingCriteriaItem>> subscriber) {
                        try {
                            // Blocking call, run on an io thread; any exception is logged and
                            // passed to onError instead of onNext.
                            List<GradingCriteriaItem> data = getDataProvider().loadData(criteriaId);
                            subscriber.onNext(data);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            Logr.error(TAG, e);
                            subscriber.onError(e);
                        }
                    }
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataSubscriber(criteriaId) {
                    @Override
                    public void onNext(List<GradingCriteriaItem> data) {
                        getViewer().onDataLoaded(data);
                    }

                    @Override
                    public void onCompleted() {
                        getViewer().loadingFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An offline error skips loadingFinished here; the offline message gets
                        // this subscriber, which carries the criteria id.
                        if (getViewer().isOfflineModeError(e)) {
                            getViewer().showOfflineMsg(new GradingRetryAction(this));
                        } else {
                            getViewer().loadingFinished();
                            // Only a CommonException is shown; other failures end loading without
                            // a message.
                            if (e instanceof CommonException) {
                                getViewer().showError((CommonException)e);
                            }
                        }
                    }

                    @Override
                    public void onStart() {
                        // Runs on the subscribing thread before the load starts, ahead of any
                        // onNext.
                        getViewer().showLoading();
                    }
                }));
    }

    /**
     * Subscriber of one load, which keeps the criteria it loads so an offline retry can load them
     * again.
     */
    public abstract class DataSubscriber extends Subscriber<List<GradingCriteriaItem>> {
        /**
         * Explicit reference to the enclosing presenter, reachable from a subscriber instance.
         */
        public final GradingCriteriaFragmentPresenter outerPresenter = GradingCriteriaFragmentPresenter.this;
        public final String criteria;

        public DataSubscriber(String criteria) {
            this.criteria = criteria;
        }
    }
}
