/*
 * Callback told whether a list item's additional info changed when it was last filled.
 */
package com.melnofen.android.coursediscussionthread.view;

public interface OnDataChangedListener {
    void onDataChanged(boolean changed);
}
