package com.melnofen.android.coursediscussioneditform.view;

/**
 * Interface to track if data of view has been modified.
 */
public interface OnDataChangedListener {
    /**
     * @param changed 'true' indicates that the data has changed
     */
    void onDataChanged(boolean changed);
}
