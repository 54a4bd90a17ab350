/*
 * Presenter that fetches a fresh Crocdoc view URL from the file-view data provider and hands the
 * result to the viewer as a web view.
 */
package com.melnofen.android.bbmultiattachment;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbfileview.data.FileModel;
import com.melnofen.android.bbfileview.data.FileViewDataProvider;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MultiAttachFileViewPresenter extends BbPresenter<MultiAttachFileViewer, FileViewDataProvider> {

    public MultiAttachFileViewPresenter(MultiAttachFileViewer viewer, FileViewDataProvider provider) {
        super(viewer, provider);
    }

    /**
     * The provider call runs on the io scheduler and its results arrive on the main thread.
     * onStart shows loading when the subscription begins. A CommonException becomes onError, which
     * shows the message. A successful model emits once and then completes, so toWebView runs
     * before loadingFinished.
     */
    public void refreshCrocdocUrl(final String courseId, final String gradeId, final String attachmentId,
                                  final boolean isOrganization) {
        subscribe(Observable.create(new Observable.OnSubscribe<FileModel>() {
            @Override
            public void call(Subscriber<? super FileModel> s) {
                try {
                    final FileModel model = getDataProvider().refreshCrocdocUrl(courseId, gradeId, attachmentId,
                            isOrganization);
                    s.onNext(model);
                    s.onCompleted();
                } catch (CommonException e) {
                    s.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FileModel>() {
                    @Override
                    public void onStart() {
                        mViewer.showLoading();
                    }

                    @Override
                    public void onCompleted() {
                        mViewer.loadingFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mViewer.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(FileModel model) {
                        // The model's title and remote path become the web fragment's title and
                        // URL.
                        mViewer.toWebView(model.getFileTitle(), model.getRemotePath());
                    }
                })
        );
    }
}
