/*
 * Declares the two callbacks an observer receives when it is attached to and detached from a
 * SmoothRefreshLayout container.
 */
package com.melnofen.mobile.android.bbkit.view.refreshview.util;

import com.melnofen.mobile.android.bbkit.view.refreshview.SmoothRefreshLayout;

/**
 * Lifecycle observer of SmoothRefreshLayout.
 * <p/>
 *
 */
public interface ILifecycleObserver {
    void onAttached(SmoothRefreshLayout container);

    void onDetached(SmoothRefreshLayout container);
}
