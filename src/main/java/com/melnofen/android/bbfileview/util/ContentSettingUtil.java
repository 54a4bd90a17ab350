/*
 * Fetches the content settings configuration from a FileViewDataProvider on a background thread
 * and delivers the result to a callback on the main thread. The returned Subscription can be
 * unsubscribed to stop any further callbacks.
 */
package com.melnofen.android.bbfileview.util;

import android.util.Log;

import com.melnofen.android.bbfileview.data.FileViewDataProvider;
import com.melnofen.android.bbfileview.data.SettingsModal;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContentSettingUtil {

    /**
     * On success the callbacks arrive in the order onStart, onNext, onCompleted; on failure the
     * order is onStart, then onError.
     */
    public interface ContentSettingsCallBack {
        void onCompleted();
        void onError(Throwable exception);
        void onNext(SettingsModal settingsModal);
        void onStart();
    }

    public static final String TAG = "ContentSettingUtil";

    public Subscription getContentSettings(final String courseId,
                                           final String contentId,
                                           final FileViewDataProvider dataProvider,
                                           final ContentSettingsCallBack contentSettingsCallBack) {

        // The body runs on the io scheduler once subscribed. Any exception thrown by
        // getScreenConfiguration, including a CommonException, goes to onError instead of
        // escaping.
        return Observable.create(new Observable.OnSubscribe<SettingsModal>() {
            @Override
            public void call(Subscriber<? super SettingsModal> subscriber) {
                try {
                    SettingsModal settingsModal = dataProvider.getScreenConfiguration(courseId, contentId);
                    // onCompleted is reached only when the fetch returns, so a failure never also
                    // reports completion.
                    subscriber.onNext(settingsModal);
                    subscriber.onCompleted();

                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SettingsModal>() {
                    @Override
                    public void onNext(SettingsModal settingsModal) {
                        contentSettingsCallBack.onNext(settingsModal);
                    }

                    @Override
                    public void onCompleted() {
                        contentSettingsCallBack.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Log.e throws on a null message in some cases, so the message is passed
                        // through String.valueOf.
                        Log.e(TAG, String.valueOf(e.getMessage()));
                        contentSettingsCallBack.onError(e);
                    }

                    // subscribe calls onStart directly on the calling thread before the io work
                    // begins, so observeOn does not move this call to the main thread.
                    @Override
                    public void onStart() {
                        contentSettingsCallBack.onStart();
                    }
                });
    }

}
