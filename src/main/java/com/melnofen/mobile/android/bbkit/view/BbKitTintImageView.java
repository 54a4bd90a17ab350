/*
 * Tints an AppCompatImageView from a color state list and adds a custom warning drawable state.
 * The tint list and warning flag come from XML attributes or setters. When the drawable state
 * changes and the tint list is stateful, the color matching the current state is applied as a
 * color filter. A selector keyed on bbkitStateWarning can therefore recolor the image when
 * setWarning flips the flag.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.melnofen.mobile.android.bbkit.R;

public class BbKitTintImageView extends AppCompatImageView {

    /**
     * Merged into the drawable state while warning is true, so color state lists can match on
     * bbkitStateWarning.
     */
    public static final int[] WARNING_STATE_SET = { R.attr.bbkitStateWarning };

    public ColorStateList tint;
    public boolean warning;

    public BbKitTintImageView(Context context) {
        // This constructor skips initAttributes, leaving tint null and warning false.
        super(context);
    }
    public BbKitTintImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }
    public BbKitTintImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }
    public final void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.BbKitTintImageView, defStyle, 0);

        tint = a.getColorStateList(R.styleable.BbKitTintImageView_bbkitTint);
        warning = a.getBoolean(R.styleable.BbKitTintImageView_bbkitStateWarning, false);

        a.recycle();
    }
    public final void applyTint() {
        // 0 is the fallback color when no state in the list matches, which gives a fully
        // transparent filter color.
        setColorFilter(tint.getColorForState(getDrawableState(), 0));
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Non-stateful lists are skipped because their color does not depend on the drawable
        // state.
        if (tint != null && tint.isStateful()) {
            applyTint();
        }
    }

    public void setColorFilter(ColorStateList tint) {
        this.tint = tint;
        setColorFilter(tint.getColorForState(getDrawableState(), 0));
    }

    public boolean getWarning() {
        return warning;
    }
    public void setWarning(boolean warning) {
        this.warning = warning;
        // refreshDrawableState rebuilds the state through onCreateDrawableState and then calls
        // drawableStateChanged, which picks the tint again for the new warning value.
        refreshDrawableState();
        invalidate();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved because mergeDrawableStates writes WARNING_STATE_SET into the
        // free space at the end of the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (warning) {
            ImageView.mergeDrawableStates(drawableState, WARNING_STATE_SET);
        }
        return drawableState;
    }
}
