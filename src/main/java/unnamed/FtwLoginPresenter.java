/*
 * Each startPollingLogin call runs one poll through FtwLoginPollingOnSubscribe and reports to the
 * view whether the login has finished. Repeating the poll is left to the caller. Every callback
 * checks for a view first, so a result arriving after the view is gone is dropped.
 */
package unnamed;

import android.content.Context;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.bblogin.data.FtwLoginDataProvider;
import com.melnofen.android.bblogin.data.pojo.FtwLoginPollingResponse;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of the web login: each polling attempt asks the server on an io thread whether the web
 * login has finished, and reports a user id and url found to the view on the main thread.
 */
public class FtwLoginPresenter extends BbPresenter<FtwLoginView, FtwLoginDataProvider> {

    public FtwLoginPresenter(FtwLoginView viewer, FtwLoginDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    /**
     * Static accessor used by FtwLoginPollingOnSubscribe to reach the data provider.
     */
    public static FtwLoginDataProvider getDataProvider(FtwLoginPresenter presenter) {
        return presenter.getDataProvider();
    }

    /**
     * One call makes one polling attempt. Calling it again starts another independent
     * subscription.
     */
    public void startPollingLogin(Context context) {
        // The server is queried on an io thread, and the view is updated on the main thread.
        subscribe(Observable.create(new FtwLoginPollingOnSubscribe(this, context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FtwLoginPollingResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged at debug level under "FTW_POLLING" before the view
                        // hears of the failure.
                        Logr.debug("FTW_POLLING", e);
                        // The view may be detached by the time the io work finishes.
                        if (getViewer() != null) {
                            getViewer().onPollingLoginFailed();
                        }
                    }

                    @Override
                    public void onNext(FtwLoginPollingResponse response) {
                        // A detached view drops the result without logging.
                        if (getViewer() == null) {
                            return;
                        }
                        // No response means the web login has not finished yet.
                        if (response != null) {
                            getViewer().onPollingLoginSucceed(response.getUserId(), response.getUrl());
                        } else {
                            getViewer().onPollingLoginFailed();
                        }
                    }
                }));
    }
}
