package com.melnofen.android.appkit.exception;

/**
 * Callback adapter that forwards the finish status to {@link #handleFinish()}.
 *
 */
public abstract class CallbackAdapter implements Callback{

    @Override
    public boolean callback(int status) {
        // Statuses other than STATUS_FINISH return false, so the caller keeps acting as if
        // unhandled.
        switch (status){
            case STATUS_FINISH:
                return handleFinish();
            default:
                return false;
        }
    }

    /**
     * This will be called when a finish status callback is received.
     *
     * @return true if there is no need to continue acting on calling side.
     */
    public boolean handleFinish() {
        // Default false means the caller continues its own handling, such as dismissing the
        // dialog.
        return false;
    }
}
