/*
 * Each logout call builds a new one-shot chain that never emits a value. Its Subscription is
 * handed to the base presenter's subscribe.
 */
package unnamed;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.bblogout.LogoutActivityViewer;
import com.melnofen.android.bblogout.LogoutDataProvider;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of the logout screen: logs out on an io thread and reports the outcome to the viewer
 * on the main thread.
 */
public class LogoutPresenter extends BbPresenter<LogoutActivityViewer, LogoutDataProvider> {

    public LogoutPresenter(LogoutActivityViewer viewer, LogoutDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    public void logout() {
        subscribe(Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                try {
                    // Any exception becomes onError, so a failed logout takes the error branch
                    // instead of breaking the io thread.
                    getDataProvider().logout();
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {
                // The viewer may be gone by the time the io work ends, so it is checked for null
                // before each callback.
                if (getViewer() != null) {
                    getViewer().onLogout();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error is logged even when no viewer is left to show it.
                Logr.error("LogoutPresenter", "logout failed", e);
                if (getViewer() != null) {
                    getViewer().onError();
                }
            }

            @Override
            public void onNext(Void unused) {
            }
        }));
    }
}
