package com.melnofen.android.base.mvp;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * {@link OfflineMsgViewer} shows an offline message for offline mode errors. If the user clicks
 * the offline message, the given retry action is called.
 */
public interface OfflineMsgViewer {

  /**
   * Show an offline message.
   * @param text Text  on msg
   * @param retryAction Retry action when user click
   * @param anchorView the view to anchor the message to
   */
  void showOfflineMsg(@Nullable CharSequence text, @Nullable RetryAction retryAction, @Nullable View anchorView);
  /**
   * Show an offline message.
   * @param retryAction Retry action when user click
   */
  void showOfflineMsg(@Nullable RetryAction retryAction);

  /**
   * if is offline mode error
   * @param e the error
   * @return true if it's offline mode error or false
   */
  boolean isOfflineModeError(Throwable e);

  /**
   * retry action when user click offline msg
   */
  interface RetryAction {
    void retry();
  }

}
