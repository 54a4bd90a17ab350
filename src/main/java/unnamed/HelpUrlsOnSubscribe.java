/*
 * On subscription, fetches the help URLs for the stored key from the presenter's data provider,
 * emits them as one array and completes. A null result, or an array whose length is not exactly 2,
 * becomes a CommonException; that and any other exception reach the subscriber through onError and
 * are then logged.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.help.HelpDataProvider;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

public class HelpUrlsOnSubscribe implements Observable.OnSubscribe<String[]> {
    public final HelpPresenter presenter;
    public final String helpKey;

    public HelpUrlsOnSubscribe(HelpPresenter presenter, String helpKey) {
        this.presenter = presenter;
        this.helpKey = helpKey;
    }

    @Override
    public void call(Subscriber<? super String[]> subscriber) {
        String[] helpUrls;
        try {
            helpUrls = ((HelpDataProvider) HelpPresenter.dataProviderOf(presenter)).getHelpUrls(this.helpKey);
            // A one- or three-element array is rejected here just like null.
            if (helpUrls == null || helpUrls.length != 2) {
                throw new CommonException(CommonErrorCode.GENERAL_ERROR, "The value returned is not well converted.");
            }
            subscriber.onNext(helpUrls);
            subscriber.onCompleted();
        } catch (Exception e) {
            // Exceptions thrown by onNext or onCompleted above are caught too and routed here.
            subscriber.onError(e);
            Logr.error("HelpFragmentPresenter", "Unexpected exception happened when query help url.", e);
        }
    }
}
