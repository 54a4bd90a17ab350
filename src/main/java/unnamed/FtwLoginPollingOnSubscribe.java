package unnamed;

import android.content.Context;

import com.melnofen.android.bblogin.data.pojo.FtwLoginPollingResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * An RxJava observable on subscribe class.
 * This class's call method runs the FTW login polling and emits its response.
 * Class created to support RxJava interactions.
 */
public class FtwLoginPollingOnSubscribe implements Observable.OnSubscribe<FtwLoginPollingResponse> {

    public final FtwLoginPresenter holder;
    public final Context context;

    /**
     * @param holder An instance of the view presenter.
     * @param context The working context.
     */
    public FtwLoginPollingOnSubscribe(final FtwLoginPresenter holder, final Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void call(final Subscriber<? super FtwLoginPollingResponse> subscriber) {
        try {
            // Polling runs on the subscribing thread; only one response is emitted, then
            // completion.
            subscriber.onNext(FtwLoginPresenter.getDataProvider(holder).doPollingLogin(context));
            subscriber.onCompleted();
        } catch (final Exception ex) {
            subscriber.onError(ex);
        }
    }
}
