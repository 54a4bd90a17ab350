/*
 * A presenter for component activities that adds nothing to RxPresenter except restricting its
 * viewer to ComponentActivityViewer.
 */
package com.melnofen.android.appkit.navigation.activity;

import com.melnofen.android.base.mvp.RxPresenter;

public class ComponentActivityPresenter<V extends ComponentActivityViewer> extends RxPresenter<V> {
    public ComponentActivityPresenter(V viewer) {
        super(viewer);
    }
}
