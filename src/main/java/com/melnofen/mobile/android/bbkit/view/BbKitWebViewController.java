package com.melnofen.mobile.android.bbkit.view;

/**
 * The common interface to control the web view.
 */
public interface BbKitWebViewController {

    /**
     * Called when a page starts loading.
     */
    void showProgressBar();

    /**
     * Called when a page finishes loading or fails.
     */
    void hideProgressBar();

    void setProgress(int progress);
}
