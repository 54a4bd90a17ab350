package com.melnofen.android.bbfileview;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.bbfileview.data.AllyData;
import com.melnofen.android.bbfileview.data.FileViewDataProvider;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of the Ally alternative formats screen: answers the page's configuration request with
 * the Ally data of the file.
 */
public class FileViewAllyPresenter extends BbPresenter<FileViewAllyViewer, FileViewDataProvider> {

    public static final String TAG = FileViewAllyPresenter.class.getName();

    public FileViewAllyPresenter(FileViewAllyViewer viewer, FileViewDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    /**
     * Loads the Ally data of the file off the main thread; the page gets it when there is some.
     * The request is the page's configuration request, answered with the data.
     */
    public void loadAllyData(final String allyClientId, final String courseId, final String contentId,
                             final String allyFileId, final String request) {
        subscribe(Observable.create(new Observable.OnSubscribe<AllyData>() {
            @Override
            public void call(Subscriber<? super AllyData> subscriber) {
                try {
                    subscriber.onNext(getDataProvider().getAllyData(allyFileId, null, null, courseId, contentId));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AllyData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logr.error(TAG, e.getMessage());
                mViewer.loadingFinished();
            }

            @Override
            public void onNext(AllyData allyData) {
                if (allyData == null) {
                    mViewer.loadingFinished();
                    return;
                }
                if (allyData.getClientId() == null) {
                    allyData.setClientId(allyClientId);
                }
                if (allyData.getResponseData() == null) {
                    allyData.setResponseData(request);
                }
                mViewer.getDataFromAlly(allyData);
            }
        }));
    }
}
