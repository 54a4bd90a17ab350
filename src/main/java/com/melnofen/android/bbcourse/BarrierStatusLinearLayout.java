/*
 * A LinearLayout that can keep pressed state, activated state and focused generic motion events
 * from passing down to its children, chosen by a bit mask in flags. Each override tests one bit
 * and calls the superclass dispatch only when that bit is clear. setFlag replaces the whole mask,
 * and both constructors start with no bits set.
 */
package com.melnofen.android.bbcourse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class BarrierStatusLinearLayout extends LinearLayout {
    public static final int FLAT_DISABLE_ACTIVATED = 2;
    /**
     * 7 is the OR of the three single bits 1, 2 and 4, so it blocks every dispatch.
     */
    public static final int FLAT_DISABLE_ALL = 7;
    public static final int FLAT_DISABLE_FOCUSED = 4;
    public static final int FLAT_DISABLE_NONE = 0;
    public static final int FLAT_DISABLE_PRESSED = 1;
    public int flags;

    public BarrierStatusLinearLayout(Context context) {
        super(context);
        this.flags = FLAT_DISABLE_NONE;
    }

    @Override // android.view.View
    public boolean dispatchGenericFocusedEvent(MotionEvent motionEvent) {
        // With the focused bit set, the event goes nowhere and is reported as not handled.
        return (this.flags & FLAT_DISABLE_FOCUSED) == 0 ? super.dispatchGenericFocusedEvent(motionEvent) : false;
    }

    @Override // android.view.View
    public void dispatchSetActivated(boolean activated) {
        if ((this.flags & FLAT_DISABLE_ACTIVATED) == 0) {
            super.dispatchSetActivated(activated);
        }
    }

    @Override // android.view.View
    public void dispatchSetPressed(boolean pressed) {
        if ((this.flags & FLAT_DISABLE_PRESSED) == 0) {
            super.dispatchSetPressed(pressed);
        }
    }

    /**
     * Replaces the mask rather than OR-ing into it; e.g. setFlag(FLAT_DISABLE_PRESSED |
     * FLAT_DISABLE_FOCUSED) gives 5, which blocks pressed and focused-event dispatch but lets
     * activation through.
     */
    public void setFlag(int flags) {
        this.flags = flags;
    }

    public BarrierStatusLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.flags = FLAT_DISABLE_NONE;
    }
}
