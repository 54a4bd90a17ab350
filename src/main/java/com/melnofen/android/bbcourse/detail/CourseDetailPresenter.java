/*
 * Loads one course's details off the main thread and moves the fragment through its loading,
 * content, empty and offline states. onViewCreated shows the loading bar and runs the data
 * provider's blocking fetch on the IO scheduler. Results are delivered on the main thread, where
 * the response is turned into a Section and handed to the viewer. The subscription is passed to
 * BbPresenter's subscribe.
 */
package com.melnofen.android.bbcourse.detail;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.bbcourse.detail.data.model.CourseDetail;
import com.melnofen.android.bbcourse.detail.utils.CourseDetailUtils;
import com.melnofen.android.bbcourse.detail.widget.groupadapter.Section;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.OfflineRetryAction;

public class CourseDetailPresenter extends BbPresenter<CourseDetailsComponentFragment, CourseDetailsDataProvider> implements CourseDetailContract.Presenter {

    public CourseDetailPresenter(CourseDetailsComponentFragment viewer, CourseDetailsDataProvider provider) {
        super(viewer, provider);
    }

    @Override
    public void onViewCreated(String courseId) {
        mViewer.showLoadingProcess();

        // fromCallable defers the provider call until subscription, so it runs on an IO thread.
        // The flag true is passed as isOfflineMode on every load, including retries.
        subscribe(Observable.fromCallable(() -> getDataProvider().getCourseDetails(courseId, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<CourseDetail>>() {
                    @Override
                    public void onCompleted() {
                        // On success this runs after onNext, so the bar is dismissed as successful
                        // even when onNext showed the empty page.
                        getViewer().endLoadingProcess(true, null);

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logr.error(e.toString());

                        // An offline failure shows a retry message instead of the empty page; the
                        // retry loads the same course again.
                        if (getViewer().isOfflineModeError(e)) {
                            getViewer().endLoadingProcess();
                            // The retry action calls onViewCreated again, which shows the loading
                            // bar once more before refetching.
                            getViewer().showOfflineMsg(new OfflineRetryAction(() -> onViewCreated(courseId)));
                        } else {
                            getViewer().endLoadingProcess(false, null);
                            getViewer().showEmptyPage();
                        }

                    }

                    @Override
                    public void onNext(Response<CourseDetail> detailResponse) {
                        // A null response leaves the page unchanged; onCompleted still dismisses
                        // the loading bar.
                        if (detailResponse == null) return;
                        CourseDetail bean = detailResponse.getResult();
                        // The conversion gets the application context taken from the viewer's
                        // activity. A null Section from it means there is nothing to show, so the
                        // empty page is chosen.
                        Section section = CourseDetailUtils.convertForBeanToSection(bean, courseId,
                                getViewer().getActivity().getApplicationContext());
                        if (section == null) {
                            getViewer().showEmptyPage();
                        } else {
                            getViewer().showCourseDetail(section, bean.dividerColor());
                        }
                    }
                }));
    }
}
