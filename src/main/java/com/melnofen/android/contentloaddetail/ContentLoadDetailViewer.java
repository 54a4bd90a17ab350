/*
 * Callbacks the presenter drives: show and stop the loading dialog with a success flag or error
 * text, launch a URI, and look up strings.
 */
package com.melnofen.android.contentloaddetail;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.melnofen.android.base.mvp.AbstractViewer;

public interface ContentLoadDetailViewer extends AbstractViewer {
    void showLoadDetailDialog();
    void stopLoadDetailDialog(boolean result, @Nullable String errorInfo);
    void doStartComponent(String appUri);
    String getString(@StringRes int resId);
}
