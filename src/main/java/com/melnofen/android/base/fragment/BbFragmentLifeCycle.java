package com.melnofen.android.base.fragment;

/**
 * Implemented by fragments that want to be told when they become visible or invisible.
 */
public interface BbFragmentLifeCycle {
    /**
     * Called when the fragment becomes visible; paired with onFragmentInvisible.
     */
    void onFragmentVisible();
    void onFragmentInvisible();
}
