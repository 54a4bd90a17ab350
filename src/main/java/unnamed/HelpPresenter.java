/*
 * Presenter for the help screen. loadType runs the url lookup on an io thread, then stores both
 * urls and notifies the viewer on the main thread. The getters read the stored urls back
 * afterwards. The two fields are written only on the main thread, so read them there, and only
 * after onUrlLoaded; before that they are null.
 */
package unnamed;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.help.HelpDataProvider;
import com.melnofen.android.help.HelpFragmentViewer;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Looks up the pair of help page urls of a help type (index 0 the general page, index 1 the
 * localized one) and tells the viewer when they are there.
 */
public class HelpPresenter extends BbPresenter<HelpFragmentViewer, HelpDataProvider> {

    public String generalUrl;
    public String localizedUrl;

    public HelpPresenter(HelpFragmentViewer viewer, HelpDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    /**
     * Static accessor that exposes the data provider to helpers holding this presenter, such as
     * HelpUrlsOnSubscribe.
     */
    public static DataProvider dataProviderOf(HelpPresenter presenter) {
        return presenter.getDataProvider();
    }

    public void loadType(String type) {
        // Each call starts a new lookup, and a later result overwrites the fields. The resulting
        // Subscription is handed to the base presenter's subscribe.
        subscribe(Observable.create(new HelpUrlsOnSubscribe(this, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String[]>() {
                    @Override
                    public void call(String[] urls) {
                        // The emitted array must hold at least two entries: index 0 becomes the
                        // general url and index 1 the localized one.
                        generalUrl = urls[0];
                        localizedUrl = urls[1];
                        mViewer.onUrlLoaded();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mViewer.onLoadError(throwable);
                    }
                }));
    }

    public String getGeneralUrl() {
        return generalUrl;
    }

    public String getLocalizedUrl() {
        return localizedUrl;
    }

    /**
     * Returns false when no localized url is stored or it is empty, even if url is empty too;
     * otherwise it is an exact, case-sensitive match. Example: localizedUrl null and url null
     * gives false.
     */
    public boolean isLocalizedUrl(String url) {
        return !StringUtil.isEmpty(localizedUrl) && localizedUrl.equals(url);
    }
}
