package com.melnofen.android.base.mvp;

import com.melnofen.android.appkit.exception.CommonException;

/**
 * {@link DataLoader} describes a model with both cache and server data. It can be implemented
 * by presenter or other smart components.
 * @param <P> The type of the input.
 * @param <R> The type of the result.
 */
public interface DataLoader<P, R> {
  /**
   * Start loading data for the given params. The end state should be invoking
   * {@link #onCompleted(Object, boolean)} no matter it is from server or cache.
   * @param params Computation params
   */
  void loadData(P params);

  /**
   * Called by {@link #loadData(Object)} to describe how to obtain cache data.
   * Caution: This method is called in the background thread.
   * @param params Computation params
   * @return The cache data
   */
  R onLoadFromCache(P params) throws CommonException;

  /**
   * Called by {@link #loadData(Object)} to describe how to invoke server api.
   * This method is called in the background thread.
   * @param params Computation params
   * @return The server data
   */
  R onLoadFromServer(P params) throws CommonException;

  /**
   * Called when loading starts.
   */
  void onStart();

  /**
   * Called when {@link #onLoadFromCache(Object)} or {@link #onLoadFromServer(Object)} is finished.
   * This method is called in the main thread.
   *
   * @param result Data load result
   * @param fromCache If this result is from cache
   * @throws CommonException Exceptions including server API error
   */
  void onCompleted(R result, boolean fromCache) throws CommonException;

  /**
   * Called when some error happens in the data read chain.
   * @param e The exception happened
   * @param fromCache The current chain is for cache
   */
  void onError(Throwable e, boolean fromCache);
}
