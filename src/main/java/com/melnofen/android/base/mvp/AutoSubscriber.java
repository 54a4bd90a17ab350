package com.melnofen.android.base.mvp;

import rx.Observer;
import rx.Subscriber;

/**
 * {@link AutoSubscriber} registers itself with its {@link RxPresenter}, so it is unsubscribed
 * when the presenter cancels its tasks. Events are forwarded to the wrapped subscriber.
 *
 * @param <T> The thing you pass to onNext
 */
public class AutoSubscriber<T> extends Subscriber<T> {
  public final Subscriber<? super T> downstream;

  public AutoSubscriber(RxPresenter presenter, Subscriber<? super T> downstream) {
    // Passing downstream to super shares its subscription list, so unsubscribing either one
    // unsubscribes both.
    super(downstream);
    // Registered before downstream is assigned; a presenter-wide unsubscribe also cancels this
    // subscriber.
    presenter.subscribe(this);
    this.downstream = downstream;
  }

  @Override
  public void onCompleted() {
    // Copied to a local so each event reads the field once; a null downstream drops the event.
    Observer<? super T> observer = downstream;
    if (observer != null) {
      observer.onCompleted();
    }
  }

  @Override
  public void onError(Throwable e) {
    Observer<? super T> observer = downstream;
    if (observer != null) {
      observer.onError(e);
    }
  }

  @Override
  public void onNext(T t) {
    Observer<? super T> observer = downstream;
    if (observer != null) {
      observer.onNext(t);
    }
  }
}
