/*
 * Presenter for the web file view that runs two background jobs for its viewer: checking a URL's
 * content type and loading content settings. getContentType asks the data provider for the content
 * type on an IO thread. Back on the main thread it compares that with the MIME type Android
 * derives from the URL's extension, and on a match it tells the viewer to switch to the file view.
 * loadContentSettings hands the work to ContentSettingUtil and maps its callbacks onto the
 * viewer's loading and settings-icon calls. Both methods pass their Subscription to the inherited
 * subscribe. settingsLoaded is a flag that only markSettingsLoaded sets, and nothing here clears
 * it.
 */
package com.melnofen.android.bbfileview;

import android.webkit.MimeTypeMap;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.bbfileview.data.FileViewDataProvider;
import com.melnofen.android.bbfileview.data.SettingsModal;
import com.melnofen.android.bbfileview.util.ContentSettingUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FileViewWebPresenter extends BbPresenter<FileViewWebFragmentViewer, FileViewDataProvider> {

    public static final String TAG = FileViewWebPresenter.class.getName();
    public ContentSettingUtil contentSettingUtil = new ContentSettingUtil();
    /**
     * Starts false and only markSettingsLoaded sets it, so once true it stays true for this
     * presenter's lifetime.
     */
    public boolean settingsLoaded;

    public FileViewWebPresenter(FileViewWebFragmentViewer viewer, FileViewDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    public void getContentType(final String url) {
        Subscription subscription = Observable.create(
                new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        try {
                            // Runs on Schedulers.io(). Any exception from the provider ends the
                            // stream through onError, which reaches the empty error action below,
                            // so the viewer is left unchanged.
                            subscriber.onNext(getDataProvider().getContentType(url));
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            subscriber.onError(e);
                        }
                    }
                }).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<String>() {
                    @Override
                    public void call(String contentType) {
                        // Example: for a URL ending in "notes.pdf" the extension is "pdf", and
                        // MimeTypeMap maps it to "application/pdf"; a content type of
                        // "application/pdf; charset=binary" contains it, so the view switches.
                        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                        // When Android knows no MIME type for the extension, mimeType is null and
                        // only the raw extension text is searched for inside the server's content
                        // type.
                        if (!StringUtil.isEmpty(contentType)
                                && ((mimeType != null && contentType.contains(mimeType))
                                || contentType.contains(extension))) {
                            mViewer.toFileView(url);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        subscribe(subscription);
    }

    public void loadContentSettings(String courseId, String contentId) {
        // onStart shows the loading state; both onError and onCompleted clear it, so loading ends
        // whether the settings arrive or not.
        Subscription subscription = contentSettingUtil.getContentSettings(courseId, contentId, getDataProvider(), new ContentSettingUtil.ContentSettingsCallBack() {

            @Override
            public void onStart() {
                mViewer.showLoading();
            }

            @Override
            public void onNext(SettingsModal settingsModal) {
                mViewer.showSettingsIcon(settingsModal);
            }

            @Override
            public void onError(Throwable throwable) {
                Logr.error(TAG, throwable.getMessage());
                mViewer.loadingFinished();
            }

            @Override
            public void onCompleted() {
                mViewer.loadingFinished();
            }
        });
        subscribe(subscription);
    }

    public boolean isSettingsLoaded() {
        return settingsLoaded;
    }

    public void markSettingsLoaded() {
        settingsLoaded = true;
    }


}
