/*
 * Loads the student's grades in two stages on an I/O thread and hands each result to the viewer on
 * the main thread: first a cached-only read, then, once that completes, a network read.
 * GradesSubscriber holds the shared handling: the loading indicator and performance marks, an
 * offline retry or an error message on failure, and a list or the empty page on a usable response.
 * RefreshGradesSubscriber runs the cached stage and starts the network stage.
 */
package com.melnofen.android.bbgrades.student;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbgrades.student.data.GradeModel;
import com.melnofen.android.bbgrades.util.PerformanceLogUtil;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.GradesOfflineRetryAction;

public class GradesFragmentPresenter extends BbPresenter<GradesFragmentViewer, GradesDataProvider> {

    public GradesFragmentPresenter(GradesFragmentViewer viewer, GradesDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    // Gives classes outside the presenter access to its data provider
    public static DataProvider dataProviderOf(GradesFragmentPresenter presenter) {
        return presenter.getDataProvider();
    }

    /**
     * The request logic for the fragment view.
     */
    public void loadGrades() {
        Logr.debug("bb_grades", "Load data from data manager.");
        Observable callCachedOb = Observable.fromCallable(new CachedGradesCallable(this));
        Observable netCallOb = Observable.fromCallable(new Callable<Response<List<GradeModel>>>() {
            @Override
            public Response<List<GradeModel>> call() throws Exception {
                return getDataProvider().getGrades(false);
            }
        });

        // Only the cached observable is subscribed here; netCallOb goes to
        // RefreshGradesSubscriber, which subscribes it when the cached stage completes. If the
        // cached stage errors, onCompleted never runs and the network stage is not started.
        subscribe(callCachedOb
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // for the UI changes
                .subscribe(new RefreshGradesSubscriber(this, netCallOb)));
    }

    /**
     * Non-static, so each instance is bound to a presenter and reads its mViewer; subclasses in
     * other files must be created with presenter.super().
     */
    public abstract class GradesSubscriber extends Subscriber<Response<List<GradeModel>>> {

        @Override
        public void onStart() {
            super.onStart();
            mViewer.showLoading();
            PerformanceLogUtil.perf("ui_load_all_grade_start");
        }

        @Override
        public void onCompleted() {
            mViewer.loadingFinished();
            PerformanceLogUtil.perf("ui_load_all_grade_end");
        }

        @Override
        public void onError(Throwable e) {
            // RxJava calls either onError or onCompleted, never both, so loadingFinished is not
            // called after a failure.
            if (mViewer.isOfflineModeError(e)) {
                mViewer.showOfflineMsg(new GradesOfflineRetryAction(this));
            } else {
                // Only a CommonException's own message is shown; any other throwable is replaced
                // by the general error text.
                String errorMsg = e instanceof CommonException
                        ? ((CommonException) e).getMessage()
                        :  BbAppKitApplication.getInstance().getString(BbKitErrorInfo.GENERAL_ERROR.msgResId());
                mViewer.showError(errorMsg);

                Logr.error("bb_grades", e);
            }

            PerformanceLogUtil.perf("ui_load_all_grade_end");
        }

        @Override
        public void onNext(Response<List<GradeModel>> response) {
            // A null response, or one not ok to render, is dropped without touching the view; an
            // empty list shows the empty page.
            if (null != response && response.isOkToRender()) {

                List<GradeModel> list = response.getResult();

                if(CollectionUtil.isNotEmpty(list)) {
                    mViewer.onGradesLoaded(list);
                } else {
                    mViewer.showEmptyPage();
                }
            }
        }
    }

}
