/*
 * Loads a result in two stages, cache then server, and drives the viewer's loading state around
 * them. loadData publishes the input on loadSubject, whose subscriber starts the cache chain. The
 * cache worker runs onLoadFromCache on an IO thread, and its master, back on the main thread,
 * calls onCompleted with fromCache true and then starts the server chain, which does the same with
 * onLoadFromServer and fromCache false. Subclasses override the load hooks and onCompleted,
 * sharing the loading and completed flags with the masters, and a failure in either stage reaches
 * onError with that stage's flag.
 */
package com.melnofen.android.base.mvp;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.dataprovider.BaseDataProvider;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SuperNotCalledException;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

/**
 * Base Presenter which loads data from cache first and then from the server.
 */
public class DataLoaderPresenter<V extends AbstractViewer, P, R, D extends BaseDataProvider>
    extends BbPresenter<V, D> implements DataLoader<P, R> {
  public static final String TAG = "DataLoaderPresenter";
  /**
   * Names the telemetry logger and an event prefix: onStart logs eventName with _start appended
   * and the server completion logs it with _end, so an eventName of feed_load yields
   * feed_load_start and then feed_load_end.
   */
  public static class PerfInfo {
    public String eventName;
    public String loggerName;

    public PerfInfo(String loggerName, String eventName) {
      this.loggerName = loggerName;
      this.eventName = eventName;
    }
  }

  /**
   * Set by {@link #onCompleted(Object, boolean)}; checked after each completion callback to make
   * sure subclasses called the super method.
   */
  public boolean completed = false;

  public DataLoaderPresenter(V viewer, D dataProvider) {
    super(viewer, dataProvider);

    // Every value published on loadSubject starts a cache load with the wrapped input; field
    // initializers run before this constructor body, so the subject already exists here.
    loadSubject.subscribe(new Action1<DataWrapper<P>>() {
      @Override
      public void call(DataWrapper<P> params) {
        loadFromCache(params.value);
      }
    }, new Action1<Throwable>() {
      @Override
      public void call(Throwable throwable) {
        // Errors that reach the subject's own subscriber are only logged and never shown on the
        // viewer.
        Logr.error(TAG, throwable);
      }
    });
  }

  /**
   * True from {@link #onStart()} until the server result has been delivered.
   */
  public boolean loading = false;

  public PublishSubject<DataWrapper<P>> loadSubject = PublishSubject.create();

  @Override
  public void loadData(P input) {
    // Publishing instead of calling loadFromCache directly sends every load through the subscriber
    // set up in the constructor.
    loadSubject.onNext(new DataWrapper<>(input));
  }

  public void loadFromCache(final P param) {
    // The start action calls onStart, so loading becomes true and the loading view appears when
    // the cache chain is subscribed; the server chain later gets RxPresenter's default start
    // action, so onStart runs once per load.
    execute(new DataWrapper<>(param), getStartAction(), getCacheWorker(),
        getCacheMaster(param), new Action1<Throwable>() {
          @Override
          public void call(Throwable error) {
            // The try block stops an exception thrown by an onError override from escaping the
            // error action; it is logged instead.
            try {
              // The workers wrap CommonException in ExceptionWrapper, so the cause is unwrapped
              // here to hand onError the original exception, which it can then pass to the viewer.
              if (error instanceof ExceptionWrapper) {
                onError(error.getCause(), true);
              } else {
                onError(error, true);
              }
            } catch (Exception e) {
              Logr.error(TAG, "Fatal exception happened when processing error.");
              Logr.error(TAG, "Original exception.", e);
            }
          }
        });
  }

  public void loadFromServer(final P param) {
    // Called only from the cache master once the cache result has been delivered, so an error in
    // the cache stage ends the load without querying the server.
    execute(new DataWrapper<>(param), getServerWorker(), getServerMaster(),
        new Action1<Throwable>() {
          @Override
          public void call(Throwable error) {
            try {
              if (error instanceof ExceptionWrapper) {
                onError(error.getCause(), false);
              } else {
                onError(error, false);
              }
            } catch (Exception e) {
              Logr.error(TAG, "Fatal exception happened when processing error.");
              Logr.error(TAG, "Original exception.", e);
            }
          }
        });
  }

  /**
   * Called when fetching data from cache and server is completed. Notice: this method is called by
   * Android main thread.
   *
   * @param result    Data load result
   * @param fromCache If this result is from cache
   */
  @CallSuper
  @MainThread
  @Override
  public void onCompleted(R result, boolean fromCache) {
    // Only the server result clears the loading state; a cache result leaves the loading view up,
    // and the loading check skips loadingFinished and the end telemetry when onStart has not set
    // the flag.
    if(!fromCache&&loading){
      getViewer().loadingFinished();
      loading = false;
      PerfInfo perfInfo = getPerfInfo();
      if (null!=perfInfo){
        TelemetryKit.getInstance().getLogManager().getLogger(perfInfo.loggerName)
            .perf(String.format("%s_end",perfInfo.eventName),null);
      }
    }

    // The masters read this flag to detect that an override called super; without it they throw
    // SuperNotCalledException.
    completed = true;
  }

  /**
   * Called when some error happens in the data read chain.
   * Notice: this method is called by Android main thread.
   * @param e         The exception happened
   * @param fromCache The current chain is for cache
   */
  @MainThread
  @Override
  public void onError(Throwable e, boolean fromCache) {
    // Only CommonException errors reach the viewer; other throwables are ignored here unless a
    // subclass overrides this method.
    if (e instanceof CommonException) {
      getViewer().handleException((CommonException) e);
    }
  }

  /**
   * Called before data read chain starts.
   */
  @Override
  public void onStart() {
    loading = true;
    getViewer().showLoading();
    PerfInfo perfInfo = getPerfInfo();
    if (null!=perfInfo){
      TelemetryKit.getInstance().getLogManager().getLogger(perfInfo.loggerName)
          .perf(String.format("%s_start",perfInfo.eventName),null);
    }
  }

  /**
   * Performance logging info for the load.
   * @return The info, or null to skip performance logging.
   */
  public PerfInfo getPerfInfo(){
    // Returning null disables both perf log calls; a subclass returns a PerfInfo to enable them.
    return null;
  }

  @Override
  public R onLoadFromCache(P params) throws CommonException {
    // The default null result is still wrapped and delivered to onCompleted like any other result.
    return null;
  }

  @Override
  public R onLoadFromServer(P params) throws CommonException {
    return null;
  }

  public static final class DataWrapper<T> {
    public T value;

    public DataWrapper(T value) {
      this.value = value;
    }
  }

  /**
   * Unchecked carrier for the CommonException thrown by the load hooks, because Func1.call cannot
   * declare checked exceptions; the error actions unwrap it again.
   */
  public static final class ExceptionWrapper extends RuntimeException {
    public ExceptionWrapper(Throwable throwable) {
      super(throwable);
    }
  }

  @NonNull
  public Action1<DataWrapper<R>> getCacheMaster(final P param) {
    return new Action1<DataWrapper<R>>() {
      @Override
      public void call(DataWrapper<R> antiParamR) {
        // Clearing the flag just before the callback keeps a value left over from an earlier
        // completion from hiding an override that skipped super.
        completed = false;
        onCompleted(antiParamR.value, true);

        if (!completed) {
          throw new SuperNotCalledException("super.onCompleted( R result, boolean fromCache ) "
              + "not called.");
        }

        // Starting the server load only here, after the cache result is delivered, is what puts
        // cache before server.
        loadFromServer(param);
      }
    };
  }

  @NonNull
  public Func1<DataWrapper<P>, DataWrapper<R>> getCacheWorker() {
    return new Func1<DataWrapper<P>, DataWrapper<R>>() {
      @Override
      public DataWrapper<R> call(DataWrapper<P> antiParamP) {
        try {
          return new DataWrapper<>(onLoadFromCache(antiParamP.value));
        } catch (CommonException e) {
          throw new ExceptionWrapper(e);
        }
      }
    };
  }

  @NonNull
  public Action1<DataWrapper<R>> getServerMaster() {
    return new Action1<DataWrapper<R>>() {
      @Override
      public void call(DataWrapper<R> antiParamR) {
        completed = false;
        onCompleted(antiParamR.value, false);

        if (!completed) {
          throw new SuperNotCalledException("super.onCompleted( R result, boolean fromCache ) "
              + "not called.");
        }

      }
    };
  }

  @NonNull
  public Func1<DataWrapper<P>, DataWrapper<R>> getServerWorker() {
    return new Func1<DataWrapper<P>, DataWrapper<R>>() {
      @Override
      public DataWrapper<R> call(DataWrapper<P> antiParamP) {
        try {
          return new DataWrapper<>(onLoadFromServer(antiParamP.value));
        } catch (CommonException e) {
          throw new ExceptionWrapper(e);
        }
      }
    };
  }

  /**
   * Used as the doOnSubscribe action, so onStart runs on the master scheduler, which is the main
   * thread for loadFromCache.
   */
  public Action0 getStartAction() {
    return new Action0() {
      @Override
      public void call() {
        onStart();
      }
    };
  }
}
