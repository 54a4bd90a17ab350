package com.melnofen.android.bbmultiattachment.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner that reports when its dropdown opens and closes. Close is detected through window focus
 * because the spinner gives no close callback of its own.
 */
public class MultiAttachSpinner extends AppCompatSpinner {

    public OnSpinnerEventsListener spinnerEventsListener;
    public boolean opened = false;

    public MultiAttachSpinner(Context context) {
        super(context);
    }

    public MultiAttachSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiAttachSpinner(Context context, AttributeSet attrs, int defStyleAttr ) {
        super(context, attrs, defStyleAttr);
    }

    public MultiAttachSpinner(Context context, int mode) {
        super(context, mode);
    }

    public MultiAttachSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        super(context, attrs, defStyleAttr,mode);
    }

    public MultiAttachSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode, Resources.Theme popupTheme) {
        super(context, attrs, defStyleAttr, mode, popupTheme);
    }


    /**
     * A boolean flag indicating that the Spinner triggered an open event.
     *
     * @return true for opened Spinner
     */
    public boolean hasBeenOpened() {
        return opened;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The window gets focus back when the popup goes away. The opened flag keeps focus changes
        // that happen without an open from counting as a close.
        if(hasBeenOpened() && hasFocus) {
            performClosedEvent();
        }
    }

    @Override
    public boolean performClick() {
        // register that the Spinner was opened so we have a status
        // indicator for the activity(which may lose focus for some other
        // reasons)
        opened = true;
        if (spinnerEventsListener != null) {
            spinnerEventsListener.onSpinnerOpened(this);
        }
        return super.performClick();
    }

    /**
     * Register the listener which will listen for events.
     */
    public void setSpinnerEventsListener(OnSpinnerEventsListener onSpinnerEventsListener) {
        this.spinnerEventsListener = onSpinnerEventsListener;
    }

    /**
     * Propagate the closed Spinner event to the listener from outside if needed.
     */
    public void performClosedEvent() {
        // The flag is cleared before the listener runs, so each open leads to at most one close
        // notification from focus changes.
        opened = false;
        if (spinnerEventsListener != null) {
            spinnerEventsListener.onSpinnerClosed(this);
        }
    }

    /**
     * Your activity (or fragment) should implement this interface. We use it to
     * get notified when the Spinner is opened and/or closed.
     */
    public interface OnSpinnerEventsListener {

        /**
         * Callback triggered when the Spinner was opened.
         */
        void onSpinnerOpened(AppCompatSpinner appCompatSpinner);

        /**
         * Callback triggered when the Spinner was closed.
         */
        void onSpinnerClosed(AppCompatSpinner appCompatSpinner);

    }
}
