package com.melnofen.android.appkit;

import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.base.mvp.RxPresenter;
import com.melnofen.android.base.mvp.Viewer;

/**
 * This component was designed to provide basic implementation for presenter which has viewer
 * and data provider.
 * A presenter class should be used for a particular page component.
 * In general, in presenter, it will bind viewer and data provider together.
 * For more details about dataprovider, please check {@link com.melnofen.android.appkit.dataprovider.DataProvider}
 * For more details about this class, please check {@link com.melnofen.android.base.mvp.RxPresenter}
 */
public class BbPresenter<V extends Viewer, D extends DataProvider> extends RxPresenter<V> {

    /**
     * Stored exactly as given, with no null check, so presenters that expect a provider must
     * receive one.
     */
    public D dataProvider;

    /**
     * The viewer goes to RxPresenter, and the data provider is kept here for the page's presenter
     * to use.
     */
    public BbPresenter(V viewer, D dataProvider) {
        super(viewer);
        this.dataProvider = dataProvider;
    }

    public D getDataProvider() {
        return dataProvider;
    }

}
