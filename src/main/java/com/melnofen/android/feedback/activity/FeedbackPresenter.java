/*
 * Connects the feedback view to FeedbackProvider. onTextChanged decides the send button state from
 * the current input. sendFeedback calls showSendingView, runs the provider's send on an IO thread,
 * and reports the result on the main thread through one dismissSendingView call from onNext or
 * onError.
 */
package com.melnofen.android.feedback.activity;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.feedback.FeedbackProvider;
import com.melnofen.android.feedback.FeedbackProvider.CategoryType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackPresenter extends BbPresenter<FeedbackViewer, FeedbackProvider> {

    public FeedbackPresenter(FeedbackViewer viewer, FeedbackProvider feedbackProvider) {
        super(viewer, feedbackProvider);
    }

    public void onTextChanged(String comment, String email, CategoryType categoryType) {
        boolean isCommentEmpty = StringUtil.isEmpty(comment);
        mViewer.setLabel4SendButton();
        mViewer.setSendButtonEnabled(!isCommentEmpty && mViewer.isValidEmail(email) && categoryType != null);
    }

    public void sendFeedback(final String comment, final String email, final CategoryType type) {
        // Logs and returns before showSendingView, so the view state is left unchanged.
        if (type == null) {
            Logr.error("categoryType should not be null");
            return;
        }
        mViewer.showSendingView();
        // The provider is called on subscription; success emits true and completes, and any
        // exception becomes onError.
        Observable<Boolean> sendFeedback = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    getDataProvider().send(comment, email, type.name());
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception ex) {
                    Logr.warn(ImageLoader.TAG, ex);
                    subscriber.onError(ex);
                }
            }
        });

        subscribe(sendFeedback
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors that are not CommonException pass null, so the view gets no
                        // message to show.
                        CommonException exception = e instanceof CommonException ? (CommonException) e : null;
                        mViewer.dismissSendingView(false, exception);
                    }

                    @Override
                    public void onNext(Boolean success) {
                        mViewer.dismissSendingView(success, null);
                    }
                })
        );
    }
}
