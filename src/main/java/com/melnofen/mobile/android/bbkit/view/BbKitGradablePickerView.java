/*
 * Extends the grade pill so it can show a rubric icon in front of the grade. setRubric sets or
 * clears that icon as the left compound drawable, with its padding, and setGrade reapplies the
 * rubric state after the parent handles a new grade. When the rubric flag is on and the helper has
 * no text, onDraw replaces the parent's drawing: it draws the rubric icon at the start edge and
 * the helper's tinted icon centered in the remaining width. The rubric drawable and its padding
 * are loaded from resources the first time they are needed and cached in fields.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbkit.R;

/**
 * A custom view to present grade picker result displayed in a grade pill-like format,
 * with an additional "rubric" icon compared to its parent Grade Pill view
 */
public class BbKitGradablePickerView extends BbKitGradePillView {
    /**
     * Cached rubric icon, loaded on first use with square bounds.
     */
    public Drawable rubricDrawable;
    public boolean rubric;
    /**
     * Zero means not yet loaded; getRubricDrawablePadding reads the resource on first use.
     */
    public int rubricDrawablePadding = 0;

    public BbKitGradablePickerView(Context context) {
        this(context, null);
    }

    public BbKitGradablePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BbKitGradablePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
    }

    private Drawable getRubricDrawable() {
        if (rubricDrawable == null) {
            rubricDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.bbkit_rubric_default);
            int rubricSize = getResources().getDimensionPixelOffset(R.dimen.bbkit_rubric_icon_size);
            // Bounds must be set here because setCompoundDrawables uses the drawable's existing
            // bounds instead of its intrinsic size.
            rubricDrawable.setBounds(0, 0, rubricSize, rubricSize);
        }
        return rubricDrawable;
    }

    private int getRubricDrawablePadding() {
        // If the resource itself is 0, the value stays 0 and the resource is read again on every
        // call.
        if (rubricDrawablePadding == 0) {
            rubricDrawablePadding = getResources().getDimensionPixelOffset(R.dimen.bbkit_rubric_icon_padding);
        }
        return rubricDrawablePadding;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The parent draws as usual when rubric is off, there is no helper, or the helper has
        // text; custom drawing only handles the icon-only case.
        if (!rubric || getHelper() == null || !TextUtils.isEmpty(getHelper().getText())) {
            super.onDraw(canvas);
            return;
        }

        Drawable drawable = AppCompatResources.getDrawable(getContext(), getHelper().getBitmapResId());
        if (drawable == null) {
            super.onDraw(canvas);
            return;
        }

        // Tint the icon with the helper's color
        DrawableCompat.setTint(drawable, getHelper().getBitmapDrawableTintColor());

        int iconsPxSize = getIconSize();
        int height = getHeight();
        int width = getWidth();
        int start = getPaddingStart();

        Rect rubricRect = getRubricDrawable().getBounds();
        canvas.save();
        // The save and restore keep this translate from affecting the icon drawn next; the rubric
        // is vertically centered at the start padding.
        canvas.translate(start, (height - rubricRect.height()) / 2);
        getRubricDrawable().draw(canvas);
        canvas.restore();

        // Move canvas again for proper icon alignment.
        int offsetX = (width - iconsPxSize - rubricRect.width() - start) / 2;
        // Vertical offset centers the icon, e.g. height 40 and icon 24 give (40-24)/2 = 8; integer
        // division rounds odd remainders down.
        canvas.translate(start + rubricRect.width() + offsetX, (height - iconsPxSize) / 2);
        drawable.setBounds(0, 0, iconsPxSize, iconsPxSize);
        drawable.draw(canvas);
    }


    @Override
    public void setGrade(Grade grade) {
        super.setGrade(grade);
        // Reapplies the current rubric flag so the rubric icon and padding are set again after the
        // parent updates for the new grade.
        setRubric(rubric);
    }

    /**
     * Set rubric
     * @param rubric {@code true} drawable will show an icon and {@code false} otherwise
     */
    public void setRubric(boolean rubric) {
        this.rubric = rubric;
        if (this.rubric) {
            // Padding is set only while the icon is shown; turning rubric off resets it to 0.
            setCompoundDrawablePadding(getRubricDrawablePadding());
        } else {
            setCompoundDrawablePadding(0);
        }
        // Only the left slot is used; passing null for the others clears any top, right or bottom
        // compound drawables.
        setCompoundDrawables(rubric ? getRubricDrawable() : null, null, null, null);
    }
}
