package com.melnofen.android.base.mvp;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;

/**
 * Combines loading, error and offline-message display with the connectivity check used by
 * data-loading presenters.
 */
public interface AbstractViewer extends Viewer, OfflineMsgViewer {
  /**
   * Show loading. The implementation should always set the loading view to visible.
   */
  void showLoading();

  /**
   * Called when loading is finished. The implementation should set the loading view to gone.
   */
  void loadingFinished();

  /**
   * Show error with the given style.
   * @param errorStyle The style of the error
   * @param errorText The text of the error
   */
  void showError(BbKitErrorBar.ErrorStyle errorStyle, CharSequence errorText);

  /**
   * Show error.
   *
   * @param errorText The text of the error
   */
  void showError(CharSequence errorText);

  /**
   * Handle the exception
   * @param exception Exception to handle
   */
  void handleException(@NonNull CommonException exception);

  /**
   * Check if there is an Internet connection.
   * @return true if there is an Internet connection
   */
  boolean isConnectedToInternet();
}
