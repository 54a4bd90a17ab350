package com.melnofen.android.appkit;

/**
 * Backpress listener, interface. Add this component to all fragments to make the logic of backpress
 * on different fragments working.
 */
public interface OnBackEventListener {
    /**
     * Returns whether this listener handled the back press.
     */
    boolean onBackEvent();
}
