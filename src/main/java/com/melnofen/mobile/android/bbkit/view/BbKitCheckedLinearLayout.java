/*
 * A LinearLayout that can be checked, so a whole row can act as one checkable item. It keeps a
 * boolean flag and adds android's state_checked to its drawable state, which lets selector
 * drawables on the layout change with the flag. It also reports the flag to accessibility and
 * saves and restores it with the view's instance state. The starting value comes from the
 * android:checked XML attribute. Every change made through setChecked refreshes the drawable state
 * and sends an accessibility event.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewDebug;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.melnofen.mobile.android.bbkit.R;

public class BbKitCheckedLinearLayout extends LinearLayout implements Checkable {

    /**
     * Merged into the drawable state by onCreateDrawableState whenever the layout is checked.
     */
    public static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };
    /**
     * Changing this field directly skips the drawable refresh and the accessibility event that
     * setChecked performs.
     */
    public boolean checked;

    public BbKitCheckedLinearLayout(Context context) {
        this(context, null);
    }

    public BbKitCheckedLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BbKitCheckedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21, so this overload is
     * marked for that level.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BbKitCheckedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr,
                                    int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // In the layout editor preview the attribute is not read, so the view stays unchecked
        // there.
        if (isInEditMode()) {
            return;
        }

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BbKitCheckedLinearLayout, defStyleAttr, defStyleRes);

        try {
            // checked starts false, so a false attribute is a no-op in setChecked and only true
            // triggers a refresh.
            setChecked(a.getBoolean(R.styleable.BbKitCheckedLinearLayout_android_checked, false));
        } finally {
            // Recycled in finally so the TypedArray is released even if setChecked throws.
            a.recycle();
        }

    }

    @Override
    @ViewDebug.ExportedProperty
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so the array has room for state_checked when mergeDrawableStates
        // adds it.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setChecked(checked);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setCheckable(true);
        info.setChecked(checked);
    }

    @Override
    public void onRestoreInstanceState(Parcelable e) {
        // The cast assumes the Parcelable came from this class's onSaveInstanceState; the wrapped
        // superclass state is restored first.
        SavedState savedState = (SavedState) e;
        super.onRestoreInstanceState(savedState.getSuperState());
        setChecked(savedState.checked);
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Force our ancestor class to save its state
        Parcelable p = super.onSaveInstanceState();
        // Wraps the LinearLayout's own state so both are saved and restored together.
        SavedState savedState = new SavedState(p);
        savedState.checked = isChecked();
        return savedState;
    }

    @Override
    public void setChecked(boolean isChecked) {
        // Calls that do not change the value return early, so repeated calls cause no extra
        // redraws or accessibility events.
        if (checked != isChecked) {
            checked = isChecked;

            refreshDrawableState();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                sendAccessibilityEvent(AccessibilityEvent.CONTENT_CHANGE_TYPE_UNDEFINED);
            } else {
                sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
            }
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }


    /**
     * Parcel layout is the superclass state followed by one byte: 1 when checked, 0 when not.
     */
    public static class SavedState extends BaseSavedState {
        public boolean checked;

        /**
         * Constructor called from {@link BbKitCheckedLinearLayout#onSaveInstanceState()}
         */
        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Constructor called from {@link #CREATOR}
         */
        public SavedState(Parcel in) {
            super(in);
            // Must read in the same order writeToParcel writes; any nonzero byte is taken as
            // checked.
            checked = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeByte(checked ? (byte) 1 : (byte) 0);
        }

        /**
         * Parcelable requires this static CREATOR so the framework can rebuild SavedState from a
         * Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
