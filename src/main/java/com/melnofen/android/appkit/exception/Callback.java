package com.melnofen.android.appkit.exception;

/**
 * Callback used as a callback for different fragments and views
 * after responding to a certain error scenario.
 *
 */
public interface Callback{

    /**
     * The only status value defined; any other status is treated as not handled by
     * CallbackAdapter.
     */
    int STATUS_FINISH = 0;

    /***
     * The callback after responding to something.
     *
     * @param status The current status.
     * @return return true if there is no need to continue acting on calling side.
     */
    boolean callback(int status);
}
