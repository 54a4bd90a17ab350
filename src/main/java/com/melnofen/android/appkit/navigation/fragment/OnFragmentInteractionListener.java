package com.melnofen.android.appkit.navigation.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.feature.toolbar.BbMarqueeToolBar;

/**
 * Contract that the host activity of a ComponentFragment must implement. The fragment reaches
 * toolbar, bars, results and navigation only through it.
 */
public interface OnFragmentInteractionListener {

    /**
     * Finishes the host.
     */
    void finish();

    AppKit getAppKit();

    /**
     * Gets the color bar.
     *
     * @return The ColorBar.
     */
    @Nullable
    View getColorBar();

    /**
     * Gets the host activity's offline message bar.
     * <p>
     * An offline message bar used to prompt connectivity status.
     *
     * @return the offline message bar
     */
    @Nullable
    View getOfflineMessageBarFl();

    /**
     * Gets the host activity's shadow bar.
     *
     * @return The shadow bar.
     */
    @Nullable
    View getShadowBar();

    /**
     * Returns the toolbar.
     *
     * @return The toolbar object
     */
    @Nullable
    BbMarqueeToolBar getToolbar();

    /**
     * Sets a result back to the caller activity.
     *
     * @param resultCode The result code.
     * @param data       The intent with the information want to pass to the caller's activity.
     */
    void setResult(int resultCode, Intent data);

    /**
     * Start component at Uri.
     *
     * @param url The Uri string for the component.
     */
    void startComponent(String url);

    /**
     * Start component at Uri with result.
     *
     * @param requestCode Identifier for this request.
     * @param url         The Uri string for the component.
     */
    void startComponentForResult(String url, int requestCode);
}
