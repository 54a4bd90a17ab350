/*
 * Runs work off the main thread on behalf of a viewer and cancels it in bulk. The worker and
 * master execute overloads fill in defaults and end in one Rx chain: the start action runs on the
 * master scheduler, the worker maps the parameter on the worker scheduler, and the master or error
 * action receives the outcome back on the master scheduler. Defaults are Schedulers.io() for the
 * worker, the Android main thread for the master, and the static log-only start and error actions.
 * Chain subscriptions and obtained AutoSubscribers are stored in subscriptions, which
 * cancelAllSuspendingTasks empties by unsubscribing each one.
 */
package com.melnofen.android.base.mvp;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.internal.util.ActionSubscriber;
import rx.schedulers.Schedulers;

/**
 * Provide RxJava implementation for Mobile.
 */
public class RxPresenter<V extends Viewer> implements Presenter<V> {
  private static final String TAG = "RxPresenter";

  /**
   * Adds and the swap in unsubscribeAll happen under lock; unsubscribeAll replaces this with a new
   * list rather than clearing it in place.
   */
  public List<Subscription> subscriptions;

  public final Object lock = new Object();

  /**
   * Static and shared by every presenter: errors with no handler of their own are only logged and
   * never reach the viewer.
   */
  public static Action1<Throwable> defaultErrorAction = new Action1<Throwable>() {
    @Override
    public void call(Throwable throwable) {
      Logr.error(TAG, "onError has not been implemented.", throwable);
    }
  };

  public static Action0 defaultStartAction = new Action0() {
    @Override
    public void call() {
      Logr.info(TAG, "You may need your own onStart action.");
    }
  };

  /**
   * Null from onDetach until the next onAttach, which is exactly the state isViewDestroyed
   * reports.
   */
  public V mViewer;

  public RxPresenter(V mViewer){
    this.mViewer = mViewer;
    subscriptions = new LinkedList<Subscription>();
  }

  @Override
  public V getViewer() {
    return mViewer;
  }

  @Override
  public void onAttach(V viewer) {
    this.mViewer = viewer;
  }

  @Override
  public void onDetach() {
    this.mViewer = null;
  }

  @Override
  public void cancelAllSuspendingTasks() {
    unsubscribeAll();
  }

  /**
   * Check if the view ( Activity/Fragment ) of this presenter has been destroyed.
   * It this method returns true, that says "Do NOT execute some operation maybe towards
   * the ghost view".
   * @see #onAttach(Viewer)
   * @see #onDetach()
   *
   * @return true - has been, false otherwise.
   */
  public boolean isViewDestroyed() {
    return mViewer == null;
  }

  public void subscribe(Subscription subscription) {
    // A subscription that has already ended is not stored, since unsubscribing it later would have
    // no effect.
    if (subscription.isUnsubscribed()) return;
    synchronized (lock) {
      subscriptions.add(subscription);
    }
  }

  public final void unsubscribeAll() {
    // The list is swapped under the lock and the old one is drained outside it, so the lock is not
    // held while each unsubscribe runs, and later subscribe calls go to the fresh list.
    List<Subscription> cache = subscriptions;
    synchronized (lock) {
      subscriptions = new LinkedList<Subscription>();
    }

    ArrayList<Throwable> errors = null;
    for (Subscription subscription : cache) {
      // Failures are collected instead of rethrown so that one failing subscription cannot stop
      // the rest from being unsubscribed; all of them are logged afterwards.
      try {
        subscription.unsubscribe();
      } catch (Throwable e) {
        if (errors == null) {
          errors = new ArrayList<Throwable>();
        }
        errors.add(e);
      }
    }

    cache.clear();
    if (errors != null) {
      for (Throwable e : errors) {
        Logr.error(TAG, "Unhandled unsubscribeAll exception.", e);
      }
    }
  }

  /**
   * With only a next action, errors go to defaultErrorAction, and the two-argument overload
   * supplies an empty completion action.
   */
  public final <T> AutoSubscriber obtain(Action1<T> action1) {
    return obtain(action1, defaultErrorAction);
  }

  public final <T> AutoSubscriber obtain(Action1<T> action1, @NonNull Action1<Throwable> errorAction,
      @NonNull Action0 completedAction) {
    return obtain(new ActionSubscriber<T>(action1, errorAction, completedAction));
  }

  public final <T> AutoSubscriber obtain(Action1<T> action1, Action1<Throwable> errorAction) {
    return obtain(action1, errorAction, new Action0() {
      @Override
      public void call() {

      }
    });
  }

  public final <T> AutoSubscriber obtain(Subscriber<T> subscriber) {
    // The AutoSubscriber constructor registers the subscriber with this presenter, so
    // unsubscribeAll cancels it.
    return new AutoSubscriber<T>(this, subscriber);
  }

  public final <P, R> void execute(final P param, final Func1<P, R> worker, final Action1<R> master) {
    execute(param, worker, master, defaultErrorAction);
  }

  public final <P, R> void execute(final P param, Action0 startAction, final Func1<P, R> worker,
                              final Action1<R> master) {
    execute(param, startAction, worker, master, defaultErrorAction);
  }

  public final <P, R> void execute(final P param, Action0 startAction, final Func1<P, R> worker,
                              final Action1<R> master, final Action1<Throwable> errorAction) {
    execute(param, startAction, worker, master, errorAction, Schedulers.io());
  }

  public final <P, R> void execute(final P param, Action0 startAction, final Func1<P, R> worker,
                              final Action1<R> master, final Action1<Throwable> errorAction,
                              Scheduler workerScheduler) {
    execute(param, startAction, worker, master, errorAction, workerScheduler,
        AndroidSchedulers.mainThread());
  }

  public final <P, R> void execute(final P param, final Func1<P, R> worker, final Action1<R> master,
      final Action1<Throwable> errorAction) {
    execute(param, worker, master, errorAction, Schedulers.io());
  }


  public final <P, R> void execute(final P param, final Func1<P, R> worker, final Action1<R> master,
                              Action1<Throwable> errorAction,
                              Scheduler workerScheduler) {
    execute(param, worker, master, errorAction, workerScheduler, AndroidSchedulers.mainThread());
  }

  public final <P, R> void execute(final P param, Func1<P, R> worker, final Action1<R> master,
                              Scheduler workerScheduler) {
    execute(param, worker, master, defaultErrorAction, workerScheduler);
  }

  public final <P, R> void execute(final P param, Func1<P, R> worker, final Action1<R> master,
                              Action1<Throwable> errorAction, Scheduler workerScheduler,
                              Scheduler masterScheduler) {
    execute(param, defaultStartAction, worker, master, errorAction, workerScheduler, masterScheduler);
  }

  public final <P, R> void execute(final P param, final Func1<P, R> worker, final Action1<R> master,
                                                   Scheduler workerScheduler, Scheduler masterScheduler) {
    execute(param, worker, master, defaultErrorAction, workerScheduler, masterScheduler);
  }

  public final <P, R> void execute(final P param, Action0 onStart, final Func1<P, R> worker,
                              final Action1<R> master, Action1<Throwable> errorAction,
                              Scheduler workerScheduler, Scheduler masterScheduler) {


    // Order matters: subscribeOn puts doOnSubscribe, and so the start action, on the master
    // scheduler; the first observeOn moves map to the worker scheduler, and the second brings the
    // result or error back to the master scheduler. With the defaults, the start runs on the main
    // thread, the worker on an IO thread and the master on the main thread.
    subscribe(Observable.just(param)
        .doOnSubscribe(onStart)
        .subscribeOn(masterScheduler)
        .observeOn(workerScheduler)
        .map(worker)
        .observeOn(masterScheduler)
        .subscribe(master, errorAction));
  }

  public final <P> void execute(final P param, final Action1<P> action) {
    // This chain has no worker step, so by default the action itself runs on the main thread.
    execute(param, action, AndroidSchedulers.mainThread());
  }

  public final <P> void execute(final P param, final Action1<P> action, Scheduler workerScheduler) {
    execute(param, action, defaultErrorAction, workerScheduler);
  }

  public final <P> void execute(final P param, final Action1<P> action, Action1<Throwable> errorAction,
                                                 Scheduler workerScheduler) {
    // Only the action and the error action are scheduled here and no start action runs, but the
    // subscription is still registered for cancellation.
    subscribe(Observable.just(param)
        .observeOn(workerScheduler)
        .subscribe(action, errorAction));
  }
}
