/*
 * A tri-state check box that lays out a custom-drawn box followed by a text label in one
 * horizontal row. Clicks, toggles, setChecked and enablePartialSelected all go through setState,
 * which stores the state, updates the inherited checked flag and drawable state, passes the state
 * to the check mark and then calls both listeners. Border, fill and tick colors are
 * ColorStateLists resolved against the drawable state, which includes a custom partial-selected
 * attribute, and are pushed into CheckMarkView's paints whenever that state changes. CheckMarkView
 * draws a rounded square from twelve outline points joined by cubic curves, then a check or
 * partial bitmap scaled to a fraction of its height and tinted with the tick color. Text and
 * typeface calls are forwarded to the inner text view and do nothing while it is null.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.font.BbKitFontFamily;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceHelper;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceInfo;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import unnamed.CheckBoxState;

/**
 * A check box with checked, unchecked and partially selected states.
 */
public class BbKitCheckBox extends BbKitCheckedLinearLayout implements BbKitTypefaceInfo  {

    /**
     * Called from setState after every change that gets past its guards, receiving isChecked() as
     * it stands once the inherited checked flag has been updated.
     */
    public OnCheckedChangeListener checkedChangeListener;
    /**
     * Called right after the two-state listener for the same change, and also receives whether the
     * new state is partially selected.
     */
    public OnTripleCheckedChangeListener tripleCheckedChangeListener;
    /**
     * The first child, holding the box drawing; it stays null when init returns early in edit
     * mode, which is why most methods check it before use.
     */
    public CheckMarkView checkMark;
    /**
     * The second child, added after the check mark; every text and typeface call is forwarded to
     * it.
     */
    public BbKitTextView textView;
    /**
     * The three lists are resolved against the current drawable state; their setters replace null
     * with a bundled default list.
     */
    public ColorStateList borderColor;
    public ColorStateList tickColor;
    public ColorStateList fillColor;
    /**
     * Current tri-state value; it is null until the first setState, which maps a null argument to
     * UNCHECKED.
     */
    public CheckBoxState state;
    /**
     * Custom drawable state attribute added by onCreateDrawableState while partially selected, so
     * color lists can define a color for that state.
     */
    public static final int[] PARTIAL_SELECTED_STATE = new int[]{R.attr.bbkitPartialSelected};

    /**
     * The callback that is used to notify when the state of the checkbox has been changed,
     * the state can be checked or unchecked.
     */
    public interface OnCheckedChangeListener {

        /**
         * @param buttonView the {@link BbKitCheckBox} whose state has changed
         * @param isChecked true if the checkbox is in the checked state or false if it is not checked.
         */
        void onCheckedChanged(BbKitCheckBox buttonView, boolean isChecked);
    }

    /**
     * The callback that is used to notify when the state of the checkbox has been changed,
     * the state can be checked or unchecked or partial selected(wasn't checked but selected).
     */
    public interface OnTripleCheckedChangeListener {

        /**
         * @param buttonView the {@link BbKitCheckBox} whose state has changed
         * @param isChecked true if the checkbox is in the checked state or false if it is not checked.
         * @param isPartialSelected true if the checkbox is in partial selected state.
         */
        void onCheckedChanged(BbKitCheckBox buttonView, boolean isChecked, boolean isPartialSelected);
    }

    public BbKitCheckBox(Context context) {
        this(context, null);
    }

    public BbKitCheckBox(Context context, AttributeSet attrs) {
        // Uses bbkitCheckBoxStyle as the default style attribute, so a theme can style every
        // instance.
        this(context, attrs, R.attr.bbkitCheckBoxStyle);
    }

    public BbKitCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public BbKitCheckBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Builds both children from the styled attributes. The check mark must exist before the color
     * setters run, because they push colors into it, and the text view must exist before setText
     * and the other text setters, because they silently do nothing while it is null. The
     * partial-selected flag is applied only after the attributes are recycled, and super.init runs
     * only on the non-partial path.
     */
    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // In the layout editor no children are created, leaving checkMark and textView null.
        if (isInEditMode()) {
            return;
        }

        // Makes the row clickable so taps reach performClick and toggle the state.
        setClickable(true);
        setOrientation(LinearLayout.HORIZONTAL);

        boolean isPartialSelected = false;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BbKitCheckBox, defStyleAttr, defStyleRes);
        try {
            checkMark = new CheckMarkView(context);
            checkMark.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
            // Each color setter falls back to its bundled default list when the attribute is
            // missing.
            setCheckBoxBorderColor(a.getColorStateList(R.styleable.BbKitCheckBox_bbkitCheckBoxBorderColor));
            setCheckBoxFillColor(a.getColorStateList(R.styleable.BbKitCheckBox_bbkitCheckBoxFillColor));
            setCheckBoxTickColor(a.getColorStateList(R.styleable.BbKitCheckBox_bbkitCheckTickColor));
            // Each step of tick size adds a tenth of the box height to the tick bitmap's side: a
            // size of 6 gives 1.0, filling the box, and a size of 1 gives 0.5.
            int checkTickSize = a.getInt(R.styleable.BbKitCheckBox_bbkitCheckTickSize, 3);
            // the default tick size 3 maps to the check mark's default scale of 0.7
            checkMark.tickScale = checkTickSize * 0.1f + 0.4f;
            isPartialSelected = a.getBoolean(R.styleable.BbKitCheckBox_bbkitPartialSelected,false);
            // Falls back to the check mark's 24dp default, in pixels, for both width and height.
            int checkMarkSize = a.getDimensionPixelSize(R.styleable.BbKitCheckBox_bbkitCheckMarkSize, checkMark.size);
            LayoutParams checkMakerLayoutParams = new LayoutParams(checkMarkSize, checkMarkSize);
            // The general padding is the fallback for each of the four sides.
            int checkMarkPaddingDefault = a.getDimensionPixelSize(R.styleable.BbKitCheckBox_bbkitCheckMarkPadding, 0);
            int checkMarkPaddingStart = a.getDimensionPixelSize(R.styleable.BbKitCheckBox_bbkitCheckMarkPaddingStart, checkMarkPaddingDefault);
            int checkMarkPaddingEnd = a.getDimensionPixelSize(R.styleable.BbKitCheckBox_bbkitCheckMarkPaddingEnd, checkMarkPaddingDefault);
            int checkMarkPaddingTop = a.getDimensionPixelSize(R.styleable.BbKitCheckBox_bbkitCheckMarkPaddingTop, checkMarkPaddingDefault);
            int checkMarkPaddingBottom = a.getDimensionPixelSize(R.styleable.BbKitCheckBox_bbkitCheckMarkPaddingBottom, checkMarkPaddingDefault);
            checkMakerLayoutParams.leftMargin = checkMarkPaddingStart;
            checkMakerLayoutParams.topMargin = checkMarkPaddingTop;
            checkMakerLayoutParams.rightMargin = checkMarkPaddingEnd;
            checkMakerLayoutParams.bottomMargin = checkMarkPaddingBottom;
            // Relative margins are set as well as absolute ones, so start and end spacing is
            // honored in right-to-left layouts.
            checkMakerLayoutParams.setMarginStart(checkMarkPaddingStart);
            checkMakerLayoutParams.setMarginEnd(checkMarkPaddingEnd);
            addView(checkMark, checkMakerLayoutParams);

            textView = new BbKitTextView(context);
            textView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
            // A transparent background and vertical centering let the label line up with the box,
            // because the label is added with match-parent height.
            textView.setBackgroundColor(Color.TRANSPARENT);
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            setText(a.getString(R.styleable.BbKitCheckBox_android_text));

            // Each text attribute overrides the text view's own default only when it is present,
            // and the current value serves as the fallback argument.
            if (a.hasValue(R.styleable.BbKitCheckBox_android_textColor)) {
                setTextColor(a.getColor(R.styleable.BbKitCheckBox_android_textColor, getTextColor()));
            }

            if (a.hasValue(R.styleable.BbKitCheckBox_android_textSize)) {
                // getDimension returns pixels, so the size is applied in pixel units to avoid
                // scaling it a second time.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.BbKitCheckBox_android_textSize, getTextSize()));
            }

            if (a.hasValue(R.styleable.BbKitCheckBox_android_maxLines)) {
                setMaxLines(a.getInt(R.styleable.BbKitCheckBox_android_maxLines, getMaxLines()));
            }

            BbKitFontFamily fontFamily = BbKitTypefaceHelper.getFontFamilyFromAttrs(a, R.styleable.BbKitCheckBox_bbkitFontFamily);
            BbKitFontStyle fontStyle = BbKitTypefaceHelper.getFontStyleFromAttrs(a, R.styleable.BbKitCheckBox_bbkitFontStyle);
            setTypeface(fontFamily, fontStyle);

            addView(textView, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

        } finally {
            // Recycling in finally returns the typed array even when a lookup throws.
            a.recycle();
        }

        // Partial selection is applied after both children exist, because setState updates the
        // check mark and the drawable state.
        if (isPartialSelected) {
            enablePartialSelected();
        } else {
            super.init(context, attrs, defStyleAttr, defStyleRes);
        }
    }

    @Override
    public void toggle() {
        // Non-animated toggle; the next state comes from CheckBoxState.toggle.
        setState(state.toggle(), false);
    }

    @Override
    public boolean performClick() {
        // The state flips, with animation, before super.performClick, so any click listener
        // already reads the new state.
        toggle(true);
        final boolean handled = super.performClick();
        if (!handled) {
            // View only makes a sound effect if the onClickListener was
            // called, so we'll need to make one here instead.
            playSoundEffect(SoundEffectConstants.CLICK);
        }
        return handled;
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Reports the current checked flag, which is false while partially selected.
        event.setChecked(isChecked());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        // The label view is hidden from accessibility, so its text is copied onto this node here;
        // empty text leaves the node's text untouched.
        super.onInitializeAccessibilityNodeInfo(info);
        info.setCheckable(true);
        info.setChecked(isChecked());
        if (null != textView) {
            CharSequence view = textView.getText();
            if (!TextUtils.isEmpty(view)) {
                info.setText(view);
            }
        }
    }

    @Override
    public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
        // Adds the label text to the event for the same reason, skipping empty text.
        super.onPopulateAccessibilityEvent(event);

        if (null != textView) {
            CharSequence text = textView.getText();
            if (!TextUtils.isEmpty(text)) {
                event.getText().add(text);
            }
        }
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Reports the standard compound button class, so accessibility services present this row
        // as a checkable control.
        return CompoundButton.class.getName();
    }

    /**
     * The single path for every state change. A null state becomes UNCHECKED, and an unchanged
     * state or a set check-mark flag returns without any update or listener call. It then updates
     * the inherited checked flag and drawable state, passes the state to the check mark and calls
     * both listeners.
     */
    public final void setState(CheckBoxState newState, boolean animate) {
        if (null == newState) {
            newState = CheckBoxState.UNCHECKED;
        }

        // Returning here means repeated calls with the same state never fire the listeners.
        if (state == newState) {
            return;
        }

        // While the check mark's checked flag is set, every change is dropped, including those
        // that come from clicks.
        if (null != checkMark && checkMark.isChecked2()) {
            return;
        }

        this.state = newState;

        if (isPartialSelected()) {

            // The inherited setter is called directly, because this class's override would
            // re-enter setState with UNCHECKED and overwrite the partial state just stored.
            super.setChecked(false);
            // Rebuilds the drawable state through onCreateDrawableState, which adds the partial
            // attribute, and so triggers drawableStateChanged to retint the box.
            refreshDrawableState();

            // Announces the content change to accessibility services, with the constant chosen by
            // platform level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                sendAccessibilityEvent(AccessibilityEvent.CONTENT_CHANGE_TYPE_UNDEFINED);
            } else {
                sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
            }
        } else {
            // CHECKED maps to a true inherited flag and UNCHECKED to false, again bypassing the
            // override to avoid recursion.
            super.setChecked(state == CheckBoxState.CHECKED);
        }

        // The check mark's own equality guard makes this a no-op when it already shows the state.
        checkMark.setState(state, animate);

        // The listeners run last, so they see the stored state, the inherited flag and the check
        // mark all updated.
        if (null != checkedChangeListener) {
            checkedChangeListener.onCheckedChanged(this, isChecked());
        }

        if (null != tripleCheckedChangeListener) {
            tripleCheckedChangeListener.onCheckedChanged(this, isChecked(), isPartialSelected());
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // The parent handles the event first for normal press and click processing. Returning
        // false on ACTION_DOWN while the check mark flag is set declines the gesture, so the rest
        // of it is not delivered to this view.
        boolean result = super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN && null != checkMark && checkMark.isChecked2()) {
            return false;
        }

        return result;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Wraps the parent's saved state in a Bundle and stores the partial flag under its own key
        // beside it.
        Bundle bundle = new Bundle();
        Parcelable p = super.onSaveInstanceState();
        bundle.putParcelable("extra_bbkit_check_box_super_state", p);
        bundle.putBoolean("extra_bbkit_check_box_partial_selected", isPartialSelected());
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState above. When the saved flag is
        // false nothing else happens here, leaving whatever the parent restored.
        Bundle bundle = (Bundle) state;
        Parcelable p = bundle.getParcelable("extra_bbkit_check_box_super_state");
        super.onRestoreInstanceState(p);
        if (bundle.getBoolean("extra_bbkit_check_box_partial_selected")) {
            enablePartialSelected();
            // Requests a new layout pass after switching to the partial state.
            requestLayout();
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot for the single partial attribute, which mergeDrawableStates
        // needs in order to append it.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isPartialSelected()) {
            mergeDrawableStates(drawableState, PARTIAL_SELECTED_STATE);
        }
        return drawableState;
    }

    @Override
    public void drawableStateChanged() {
        // Only stateful lists are resolved again; a fixed list was applied once by its setter.
        super.drawableStateChanged();
        if (borderColor != null && borderColor.isStateful()) {
            updateBorderColor();
        }

        if (fillColor != null && fillColor.isStateful()) {
            updateFillColor();
        }

        if (tickColor != null && tickColor.isStateful()) {
            updateTickColor();
        }
    }

    public final void updateBorderColor() {
        // Falls back to 0, a fully transparent color, when no item in the list matches the current
        // drawable state.
        final int color = borderColor.getColorForState(getDrawableState(), 0);
        if (null != checkMark) {
            checkMark.setBorderColor(color);
        }
    }

    public final void updateFillColor() {
        final int color = fillColor.getColorForState(getDrawableState(), 0);

        if (null != checkMark) {
            checkMark.setFillColor(color);
        }
    }

    public final void updateTickColor() {
        final int color = tickColor.getColorForState(getDrawableState(), 0);

        if (null != checkMark) {
            checkMark.setTickColor(color);
        }
    }

    public void toggle(boolean animate) {
        // The same as toggle, but it lets the caller request animation.
        setState(state.toggle(), animate);
    }

    public void setChecked(boolean checked, boolean animate) {
        // Only CHECKED or UNCHECKED can result, so a partially selected box leaves that state
        // whichever value is passed.
        setState(checked ? CheckBoxState.CHECKED : CheckBoxState.UNCHECKED, animate);
    }

    @Override
    public void setChecked(boolean checked) {
        // Routes the inherited setter through setState, so callers of the plain setter also get
        // the guards and the listener calls.
        setChecked(checked, false);
    }

    public void enablePartialSelected() {
        // Enters the partial state without animation; the listeners then receive isChecked() after
        // the inherited flag was cleared.
        setState(CheckBoxState.PARTIAL_SELECTED, false);
    }

    public void enablePartialSelected(boolean animate) {
        setState(CheckBoxState.PARTIAL_SELECTED, animate);
    }

    public boolean isPartialSelected() {
        // True only for PARTIAL_SELECTED; a null state counts as not partial.
        return state == CheckBoxState.PARTIAL_SELECTED;
    }

    /**
     * Register a callback to be invoked when the checked state of this button
     * changes.
     *
     * @param listener the callback to call on checked state change
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    public OnCheckedChangeListener getOnCheckedChangeListener() {
        return checkedChangeListener;
    }

    public void setOnTripleCheckedChangeListener(OnTripleCheckedChangeListener listener) {
        this.tripleCheckedChangeListener = listener;
    }

    public OnTripleCheckedChangeListener getOnTripleCheckedChangeListener() {
        return tripleCheckedChangeListener;
    }

    public void setCheckBoxBorderColor(ColorStateList colorStateList) {
        // A null list is replaced by the bundled default. The color is applied immediately against
        // the current drawable state, and again on each drawable state change when the list is
        // stateful.
        if (colorStateList == null) {
            colorStateList = ContextCompat.getColorStateList(getContext(), R.color.bbkit_checkbox_border);
        }
        borderColor = colorStateList;
        updateBorderColor();
    }

    public void setCheckBoxFillColor(ColorStateList colorStateList) {
        if (colorStateList == null) {
            colorStateList = ContextCompat.getColorStateList(getContext(), R.color.bbkit_checkbox_fill);
        }
        fillColor = colorStateList;
        updateFillColor();
    }

    public void setCheckBoxTickColor(ColorStateList colorStateList) {
        if (colorStateList == null) {
            colorStateList = ContextCompat.getColorStateList(getContext(), R.color.bbkit_checkbox_tick);
        }
        tickColor = colorStateList;
        updateTickColor();
    }

    public void setCheckMarkSize(int size) {
        if (null != checkMark) {
            // Assumes the layout params set in init; equal width and height keep the box square,
            // and CheckMarkView recomputes its metrics from the new height once it is laid out.
            LayoutParams layoutParams = (LayoutParams) checkMark.getLayoutParams();
            layoutParams.width = size;
            layoutParams.height = size;
            checkMark.setLayoutParams(layoutParams);
        }
    }

    public int getCheckMarkSize() {
        if (null != checkMark) {
            // Returns the laid-out height, so it reads 0 before the first layout pass and keeps
            // the old value after setCheckMarkSize until the next pass; it returns -1 when there
            // is no check mark.
            return checkMark.getHeight();
        }

        return -1;
    }

    /**
     * The left and right values also become the start and end margins, so in a right-to-left
     * layout they apply to the mirrored sides.
     */
    public void setCheckMarkPaddingRelative(int paddingRelativeLeft, int paddingRelativeTop, int paddingRelativeRight, int paddingRelativeBottom) {
        if (null != checkMark) {
            LayoutParams layoutParams = (LayoutParams) checkMark.getLayoutParams();
            layoutParams.leftMargin = paddingRelativeLeft;
            layoutParams.topMargin = paddingRelativeTop;
            layoutParams.rightMargin = paddingRelativeRight;
            layoutParams.bottomMargin = paddingRelativeBottom;
            layoutParams.setMarginStart(paddingRelativeLeft);
            layoutParams.setMarginEnd(paddingRelativeRight);
            checkMark.setLayoutParams(layoutParams);
        }
    }

    public final void setText(@StringRes int resId) {
        if (null != textView) {
            textView.setText(resId);
        }
    }

    @Override
    public void setFontFamily(@Nullable BbKitFontFamily bbKitFontFamily) {
        if (null != textView) {
            textView.setFontFamily(bbKitFontFamily);
        }
    }

    @Override
    public void setFontStyle(@Nullable BbKitFontStyle bbKitFontStyle) {
        if (null != textView) {
            textView.setFontStyle(bbKitFontStyle);
        }
    }

    @Override
    public void setTypeface(@Nullable BbKitFontFamily bbKitFontFamily, @Nullable BbKitFontStyle bbKitFontStyle) {
        if (null != textView) {
            textView.setTypeface(bbKitFontFamily, bbKitFontStyle);
        }
    }

    public void setTypeface(Typeface tf) {
        if (null != textView) {
            textView.setTypeface(tf);
        }
    }

    public void setTypeface(Typeface tf, int style) {
        if (null != textView) {
            textView.setTypeface(tf, style);
        }
    }

    @Nullable
    @Override
    public BbKitFontFamily getFontFamily() {
        return (null == textView) ?
                null                :
                textView.getFontFamily();
    }

    @Nullable
    @Override
    public BbKitFontStyle getFontStyle() {
        return (null == textView) ?
                null                          :
                textView.getFontStyle();
    }

    @Override
    public Typeface getTypeface() {
        return (null == textView) ?
                null                  :
                textView.getTypeface();
    }

    public void setTextSize(int unit, float size) {
        if (null != textView) {
            textView.setTextSize(unit, size);
        }
    }

    public void setTextSize(float size) {
        if (null != textView) {
            textView.setTextSize(size);
        }
    }

    public float getTextSize() {
        // Returns -1 when there is no text view, a value that no real size reaches.
        return null != textView ? textView.getTextSize() : -1;
    }

    public void setText(CharSequence text) {
        if (null != textView) {
            textView.setText(text);
        }
    }

    public CharSequence getText() {
        return (null != textView) ? textView.getText() : null;
    }

    public void setMaxLines(int maxLines) {
        if (null != textView) {
            textView.setMaxLines(maxLines);
        }
    }

    public int getMaxLines() {
        // Returns -1 when there is no text view.
        return (null != textView) ? textView.getMaxLines(): -1;
    }

    public void setTextColor(@ColorInt int color) {
        if (null != textView) {
            textView.setTextColor(color);
        }
    }

    @ColorInt
    public final int getTextColor() {
        // Returns white when there is no text view.
        return null != textView ? textView.getCurrentTextColor() : Color.WHITE;
    }

    /**
     * Draws the box outline, its fill and the scaled check or partial bitmap. Its size follows its
     * laid-out height, and its colors are cached so that repeated setter calls do not redraw.
     */
    @Instrumented
    public static class CheckMarkView extends View{

        /**
         * Divisor for the long handles on each side's middle point; size is an int, so the
         * division truncates: 48 and 50 both give 12.
         */
        private static final int CP_VAR = 4;
        /**
         * Side of the tick bitmap as a fraction of the box height.
         */
        private static final float TICK_PROGRESS_RATIO_DEFAULT = 0.7f;

        /**
         * Starts at 24dp in pixels, which BbKitCheckBox uses as the default layout size;
         * onSizeChanged then replaces it with the actual height.
         */
        public int size = PixelUtil.getPXFromDIP(getContext(), 24);

        /**
         * Derived in updateMetrics from size.
         */
        public float strokeWidth;
        public float inset;
        public float halfInset;

        /**
         * Last colors applied to the paints; the setters compare against them to skip redundant
         * invalidation.
         */
        public int borderColorValue = Color.TRANSPARENT;
        public int tickColorValue = 0xFFC56FD5;
        public int fillColorValue = Color.TRANSPARENT;

        /**
         * targetProgress is the tick bitmap's side in pixels when shown, and checkProgress is the
         * side drawn now, which is 0 when unchecked.
         */
        public float targetProgress;
        public float checkProgress;
        public float tickScale = TICK_PROGRESS_RATIO_DEFAULT;

        public Path path;
        public Paint borderPaint;
        public Paint tickPaint;
        public Paint fillPaint;
        /**
         * Twelve outline points ordered clockwise from the top-left: three on the top, then the
         * right, the bottom and the left.
         */
        public List<BbKitAnimatedPoint> points;
        public CheckBoxState state;

        /**
         * Mutable ARGB copies of the two drawables; currentBitmap points at the one that matches
         * the state.
         */
        public Bitmap checkBitmap;
        public Bitmap partialBitmap;
        public Bitmap currentBitmap;

        /**
         * Read through isChecked2; while it is true, BbKitCheckBox ignores state changes and
         * touch-down events.
         */
        public boolean checked = false;

        public CheckMarkView(Context context) {
            this(context, null);
        }

        public CheckMarkView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public CheckMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initPaints(context, attrs, defStyleAttr, 0);
        }

        public final void initPaints(Context ctx, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            // In the layout editor no paints, points or bitmaps are created, and onDraw returns
            // early to match.
            if (isInEditMode()) {
                return;
            }

            borderPaint = new Paint();
            borderPaint.setAntiAlias(true);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(borderColorValue);

            fillPaint = new Paint();
            fillPaint.setAntiAlias(true);
            fillPaint.setColor(fillColorValue);
            fillPaint.setStyle(Paint.Style.FILL);

            tickPaint = new Paint();
            tickPaint.setAntiAlias(true);
            tickPaint.setStyle(Paint.Style.STROKE);
            // The tick paint has no color of its own; its SRC_ATOP filter repaints the bitmap's
            // pixels in the tick color while keeping their alpha, so the bitmap supplies only the
            // shape.
            tickPaint.setColorFilter(new PorterDuffColorFilter(tickColorValue, PorterDuff.Mode.SRC_ATOP));

            path = new Path();
            points = new ArrayList<>();

            /*
             *  add the outline points, three on each of the four sides
             */
            for (int i = 0; i < 12; i++) {
                points.add(new BbKitAnimatedPoint());
            }

            // Decoded through the instrumentation wrapper and copied to mutable ARGB_8888;
            // updateBitmap then picks the check bitmap, since no state is set yet.
            checkBitmap = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.bbkit_check_double).copy(Bitmap.Config.ARGB_8888, true);
            partialBitmap = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.bbkit_partial_selected).copy(Bitmap.Config.ARGB_8888, true);
            updateBitmap();
        }

        public void setState(@NonNull CheckBoxState newState, boolean animate) {
            // An equal state returns at once, so the bitmap and the progress are left as they are.
            if (state == newState) {
                return;
            }

            this.state = newState;
            updateBitmap();

            // The tick size jumps straight to its final value: 0 hides the tick, and
            // targetProgress shows it at full size.
            if (state == CheckBoxState.UNCHECKED) {
                checkProgress = 0;
            } else {
                checkProgress = targetProgress;
            }

            // postInvalidate schedules the redraw and can also be called off the UI thread.
            postInvalidate();
        }

        /**
         * Sets each point's handle directions, its handle kind and its position. The positions
         * depend on size, inset and halfInset, so this must run after updateMetrics computes them.
         */
        public final void updatePoints() {
            BbKitAnimatedPoint topLeft = points.get(0);
            BbKitAnimatedPoint topCenter = points.get(1);
            BbKitAnimatedPoint topRight = points.get(2);
            // The four values are the unit directions that onDraw multiplies into the handle
            // offsets (lCPx, lCPy, rCPx, rCPy); on the top side they lie along the x axis.
            topLeft.setCP(-1, 0, 1, 0);
            topCenter.setCP(-1, 0, 1, 0);
            topRight.setCP(-1, 0, 1, 0);
            topLeft.setIsTopBottom(false);
            // Only the middle point of each side is marked, giving it long handles of size /
            // CP_VAR, while the points beside the corners get short halfInset / 2 handles. With
            // every handle lying along the side, the sides stay straight and the corners turn
            // tightly.
            topCenter.setIsTopBottom(true);
            topRight.setIsTopBottom(false);

            BbKitAnimatedPoint rightTop = points.get(3);
            BbKitAnimatedPoint rightMiddle = points.get(4);
            BbKitAnimatedPoint rightBottom = points.get(5);
            rightTop.setCP(0, -1, 0, 1);
            rightMiddle.setCP(0, -1, 0, 1);
            rightBottom.setCP(0, -1, 0, 1);
            rightTop.setIsTopBottom(false);
            rightMiddle.setIsTopBottom(true);
            rightBottom.setIsTopBottom(false);

            BbKitAnimatedPoint bottomRight = points.get(6);
            BbKitAnimatedPoint bottomCenter = points.get(7);
            BbKitAnimatedPoint bottomLeft = points.get(8);
            bottomRight.setCP(1, 0, -1, 0);
            bottomCenter.setCP(1, 0, -1, 0);
            bottomLeft.setCP(1, 0, -1, 0);
            bottomRight.setIsTopBottom(false);
            bottomCenter.setIsTopBottom(true);
            bottomLeft.setIsTopBottom(false);

            BbKitAnimatedPoint leftBottom = points.get(9);
            BbKitAnimatedPoint leftMiddle = points.get(10);
            BbKitAnimatedPoint leftTop = points.get(11);
            leftBottom.setCP(0, 1, 0, -1);
            leftMiddle.setCP(0, 1, 0, -1);
            leftTop.setCP(0, 1, 0, -1);
            leftBottom.setIsTopBottom(false);
            leftMiddle.setIsTopBottom(true);
            leftTop.setIsTopBottom(false);

            // With size 48, inset 6 and halfInset 3, the top points sit at (9,6), (24,6) and
            // (39,6), and the right points at (42,9), (42,24) and (42,39).
            topLeft.setXY(halfInset + inset, inset);
            topCenter.setXY((float) size / 2, inset);
            topRight.setXY(size - halfInset - inset, inset);

            rightTop.setXY(size - inset, inset + halfInset);
            rightMiddle.setXY(size - inset, (float) size / 2);
            rightBottom.setXY(size - inset, size - halfInset - inset);

            bottomRight.setXY(size - halfInset - inset, size - inset);
            bottomCenter.setXY((float) size / 2, size - inset);
            bottomLeft.setXY(halfInset + inset, size - inset);

            leftBottom.setXY(inset, size - halfInset - inset);
            leftMiddle.setXY(inset, (float) size / 2);
            leftTop.setXY(inset, inset + halfInset);
        }

        /**
         * For size 48 at the default scale: inset is 6, halfInset 3, stroke 2.4 and targetProgress
         * 33.6.
         */
        public final void updateMetrics() {
            inset = (float) size / 8;
            halfInset = inset / 2.0f;
            strokeWidth = (float) size * 0.05f;
            borderPaint.setStrokeWidth(strokeWidth);
            targetProgress = size * tickScale;
            // Progress is reset because targetProgress changes with size, so a shown tick rescales
            // to the new height.
            checkProgress = state == CheckBoxState.UNCHECKED ? 0 : targetProgress;

            updatePoints();
        }

        public boolean isChecked2() {
            return checked;
        }

        public final void setBorderColor(@ColorInt int color) {
            // Equal colors return without touching the paint or redrawing.
            if (this.borderColorValue != color) {
                this.borderColorValue = color;
                borderPaint.setColor(this.borderColorValue);
                invalidate();
            }
        }

        public final void setFillColor(@ColorInt int color) {
            if (this.fillColorValue != color) {
                this.fillColorValue = color;
                fillPaint.setColor(this.fillColorValue);
                invalidate();
            }
        }

        public final void setTickColor(@ColorInt int color) {
            if (this.tickColorValue != color) {
                this.tickColorValue = color;
                // The color filter is rebuilt, because the tick color lives only in the filter.
                tickPaint.setColorFilter(new PorterDuffColorFilter(this.tickColorValue, PorterDuff.Mode.SRC_ATOP));

                invalidate();
            }
        }

        public final void updateBitmap() {
            // Any state other than PARTIAL_SELECTED, including null, uses the check bitmap.
            currentBitmap = state == CheckBoxState.PARTIAL_SELECTED ? partialBitmap : checkBitmap;
        }

        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Only the height is used and the width is ignored, so the view relies on its square
            // layout params.
            size = getHeight();
            updateMetrics();
        }

        @Override
        public void onDraw(Canvas canvas) {
            if (isInEditMode()) {
                return;
            }

            // The path is reused and rebuilt from the points on every frame.
            path.reset();
            for (int i = 0; i < points.size(); i++) {
                BbKitAnimatedPoint point = points.get(i);
                if (i == 0) {
                    path.moveTo(point.x, point.y);
                } else {
                    BbKitAnimatedPoint lastPoint = points.get(i - 1);
                    // When two consecutive points coincide, no curve is added; the next curve
                    // starts from the duplicate, whose coordinates are the same.
                    if (lastPoint.x == point.x && lastPoint.y == point.y) {
                        // skip if duplicate
                        continue;
                    }
                    // Each curve leaves the previous point along its right handle and enters this
                    // point along its left handle; with size 48, a middle point's handle is 12 px
                    // long and a corner point's is 1.5 px.
                    path.cubicTo(
                            lastPoint.x + lastPoint.rCPx * (lastPoint.isTopBottom ? size / CP_VAR : halfInset / 2), // CPx1
                            lastPoint.y + lastPoint.rCPy * (lastPoint.isTopBottom ? size / CP_VAR : halfInset / 2), // CPy1
                            point.x + point.lCPx * (point.isTopBottom ? size / CP_VAR : halfInset / 2), // CPx2
                            point.y + point.lCPy * (point.isTopBottom ? size / CP_VAR : halfInset / 2), // CPy2
                            point.x, // x3
                            point.y  // y3
                    );
                }
            }
            // close path (complete the loop)
            path.cubicTo(
                    points.get(points.size() - 1).x + points.get(points.size() - 1).rCPx * (points.get(points.size() - 1).isTopBottom ? size / CP_VAR : halfInset / 2), // CPx1
                    points.get(points.size() - 1).y + points.get(points.size() - 1).rCPy * (points.get(points.size() - 1).isTopBottom ? size / CP_VAR : halfInset / 2), // CPy1
                    points.get(0).x + points.get(0).lCPx * (points.get(0).isTopBottom ? size / CP_VAR : halfInset / 2), // CPx2
                    points.get(0).y + points.get(0).lCPy * (points.get(0).isTopBottom ? size / CP_VAR : halfInset / 2), // CPy2
                    points.get(0).x, // x3
                    points.get(0).y  // y3
            );

            // The fill is drawn before the border, so the stroke stays visible on top of it.
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, borderPaint);

            // Below one pixel the int cast would give a zero-sized bitmap, which cannot be
            // created, and unchecked progress 0 draws no tick.
            if (checkProgress >= 1) {
                // Builds a temporary scaled copy each frame and recycles it at the end of the draw
                // once the canvas has drawn it.
                Bitmap checkResizedBitmap = resizeBitmap(currentBitmap, tickPaint, (int) checkProgress);
                // Centers the square: with size 48 and a 33 px bitmap, both offsets are 7.5.
                canvas.drawBitmap(
                        checkResizedBitmap,
                        (size - checkResizedBitmap.getWidth()) / 2.0f,
                        (size - checkResizedBitmap.getHeight()) / 2.0f,
                        tickPaint
                );
                checkResizedBitmap.recycle();
            }
        }

        /**
         * Stretches the whole source into a width-by-width square with the source's config,
         * drawing it through the given paint; with the tick paint, the tint is applied here,
         * before the result is drawn again with the same paint.
         */
        public static Bitmap resizeBitmap(Bitmap original, Paint paint, int width) {
            Bitmap resized = Bitmap.createBitmap(width, width, original.getConfig());
            Canvas canvas = new Canvas(resized);
            canvas.drawBitmap(original,
                    new Rect(0, 0, original.getWidth(), original.getHeight()),
                    new RectF(0, 0, resized.getWidth(), resized.getHeight()),
                    paint
            );

            return resized;
        }
    }
}
