/*
 * Handles the cached grade stage with GradesSubscriber's behavior, then on completion subscribes
 * the network observable with a GradesLoadSubscriber.
 */
package com.melnofen.android.bbgrades.student;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.GradesLoadSubscriber;

public class RefreshGradesSubscriber extends GradesFragmentPresenter.GradesSubscriber {

    public final GradesFragmentPresenter presenter;

    public final Observable observable;

    public RefreshGradesSubscriber(GradesFragmentPresenter presenter, Observable observable) {
        // The qualified super call supplies the enclosing presenter that the inner
        // GradesSubscriber needs.
        presenter.super();
        this.presenter = presenter;
        this.observable = observable;
    }

    @Override
    public void onCompleted() {
        // Super is not called, so loadingFinished and the end performance mark are skipped after
        // the cached stage.
        GradesLoadSubscriber subscriber = new GradesLoadSubscriber(this);
        presenter.subscribe(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
        );
    }
}
