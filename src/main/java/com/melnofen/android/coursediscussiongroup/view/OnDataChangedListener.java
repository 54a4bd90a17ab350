package com.melnofen.android.coursediscussiongroup.view;

/**
 * Notified when list item data is filled
 */
public interface OnDataChangedListener {
    /**
     * True when the additional content's display string differs from the previous fill.
     */
    void onDataChanged(boolean isAdditionalContentChanged);
}
