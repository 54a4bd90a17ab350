/*
 * Renders a grade as a pill-shaped text view whose look, text, content description and empty state
 * all come from a BbKitGradePillHelper. Every grade change goes through setGradeWithType. It
 * applies the helper's appearance, then type-specific sizing or a close icon, sets the text and
 * content description, and refreshes the drawable state when emptiness flips. When the helper has
 * no text, onDraw paints a tinted grade icon centered in the padded area instead. In list items, a
 * click listener switches the pill between an expanded and a collapsed type and asks the list item
 * view to resize. Appearance, style attributes and grade are saved and restored through
 * SavedState.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GradePillGraphicalData;

/**
 * <p>
 * View represents grade pill view.
 * </p>
 * The display style of grade pill view is decided by a {@link BbKitGradePillHelper} widget that's associated with it.
 */

public class BbKitGradePillView extends BbKitTextView {
    /**
     * Extra drawable state merged in onCreateDrawableState while the helper reports empty, so
     * state selectors can style an empty pill differently.
     */
    public static final int[] emptyStateSet;

    public BbKitGradePillHelper helper;
    /**
     * Emptiness recorded at the last drawable-state change; setGradeWithType compares against it
     * so it refreshes only when emptiness flips.
     */
    public boolean wasEmpty;

    static {
        // Applies process-wide, once, when the class is first loaded.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        emptyStateSet = new int[]{
                R.attr.bbkit_state_grade_pill_empty
        };
    }


    public BbKitGradePillView(Context context) {
        this(context, null);
    }

    public BbKitGradePillView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BbKitGradePillView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // defStyleRes is 0, so only the theme attribute and the XML attributes can supply the
        // appearance.
        initFromAttributes(context, attrs, defStyleAttr, 0);
    }

    private void initFromAttributes(Context context, AttributeSet
            attrs, int defStyleAttr, int defStyleRes) {
        // Must come first: helper is null until this call installs a default one, and the lines
        // below use it.
        setHelper(null);

        TypedArray array = context.obtainStyledAttributes(
                attrs, R.styleable.BbKitGradePillView, defStyleAttr, defStyleRes);
        try {
            // Gives -1 when the attribute is absent; the id is only stored here, and the setGrade
            // call below applies it.
            this.helper.setAppearance(array.getResourceId(R.styleable.BbKitGradePillView_bbkitGradePillViewAppearance, -1));
        } finally {
            array.recycle();
        }
        // Runs update, which applies the appearance read above and makes the pill non-clickable.
        setGrade(null);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Calculates the width of the given text at the medium font size.
     */
    public double calculateWidth(String text){
        Paint p = new Paint();
        float txtSize = getResources().getDimension(R.dimen.bbkit_font_size_medium);
        // COMPLEX_UNIT_PX returns the value unchanged, so the paint uses the medium font dimension
        // in pixels; the width is in pixels and an empty string gives 0.
        p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, txtSize, getResources().getDisplayMetrics()));
        return p.measureText(text,0,text.length());
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();

        // Cached here for the XOR check in setGradeWithType.
        wasEmpty = this.helper.isEmpty();
    }

    public void fillGradePill(GradePillGraphicalData data, int type, BbKitListItemView listItemView) {
        setGrade(data.getGrade(), type);
        if (type == 3) {
            // Type 3 collapses the pill, removing the close icon that type 2 adds.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            listItemView.collapseHorizontally();
        } else if (type == 2) {
            // Positive when the text is wider than the pill; e.g. text measuring 180 px in a 120
            // px pill gives 60.
            int offsetNeededForExpansion = (int) calculateWidth(getText().toString()) - this.getWidth();
            // On tablets the list item is not expanded.
            if (!DeviceUtil.isTablet(getContext())) {
                listItemView.expandHorizontally(listItemView.movingWidth(offsetNeededForExpansion));
            }
        }
    }

    @StyleRes
    public int getAppearance() {
        // -1 matches the default used when the appearance attribute is missing.
        return this.helper != null ? helper.getAppearance() : -1;
    }

    @Deprecated
    @StyleRes
    public int getAppearanceId() {
        return getAppearance();
    }

    public Grade getGrade() {
        return this.helper != null ? this.helper.getGrade() : null;
    }

    public BbKitGradePillHelper getHelper() {
        return this.helper;
    }

    public int getIconSize() {
        // Without a helper the type is 0, which falls through to the line-height default.
        int type = this.helper != null ? helper.getIconSizeType() : 0;

        switch (type) {
            case 1:
                // Uses the smaller side so the square icon fits inside the view.
                return Math.min(getHeight(), getWidth());
            case 2:
                return getResources().getDimensionPixelSize(R.dimen.bbkit_grade_pill_view_icon_small);
            case 3:
                return getResources().getDimensionPixelSize(R.dimen.bbkit_grade_pill_view_icon_medium);
            case 4:
                return getResources().getDimensionPixelSize(R.dimen.bbkit_grade_pill_view_icon_large);
            default:
                return getLineHeight();
        }
    }

    public boolean isExpandable() {
        // Matches three literal period characters only.
        return getText().toString().contains("...");
    }

    public void setAppearance(@StyleRes int appearanceId) {
        // Skips restyling when the id is unchanged.
        if (helper.getAppearance() != appearanceId) {
            helper.setAppearance(appearanceId);
            update();
        }
    }

    public void setGrade(Grade grade) {
        this.helper.setGrade(grade);
        // update uses type 0, so this also makes the pill non-clickable.
        update();
    }

    public void setGrade(Grade grade, int type) {
        this.helper.setGrade(grade);
        setGradeWithType(type);
    }

    public void setGradeWithType(int type) {
        // Applied first, so the type-specific settings below are set after the appearance's own.
        this.helper.applyAppearance(this);
        if (type == 1) {
            setMaxWidth(getScreenWidth());
        } else if (type == 2) {
            setMaxWidth(getScreenWidth());
            Drawable closeIcon = getResources().getDrawable(R.drawable.bbkit_close_default);
            DrawableCompat.setTint(closeIcon, this.helper.getBitmapDrawableTintColor());
            setCompoundDrawablesWithIntrinsicBounds(null, null, closeIcon, null);
            // 20 pixels between the text and the close icon.
            setCompoundDrawablePadding(20);
        } else if (type == 0) {
            setClickable(false);
        }
        // The text depends on the type, so the same grade can read differently when expanded or
        // collapsed.
        setText(this.helper.getText(type));
        setContentDescription(this.helper.getContentDescription());

        // XOR: refresh only when emptiness differs from the last recorded state, e.g. going from
        // no grade to a grade.
        if (this.helper.isEmpty() ^ this.wasEmpty)
            refreshDrawableState();
    }

    public void setHelper(@Nullable BbKitGradePillHelper helper) {
        if (helper == null)
            helper = new BbKitGradePillHelper(getContext());

        // Carries the grade from the old helper over to the new one; null on the first call from
        // initFromAttributes.
        Grade grade = this.helper != null ? this.helper.getGrade() : null;

        this.helper = helper;
        // Type 3 restyles with the new helper without changing clickability or adding the close
        // icon.
        setGrade(grade, 3);
    }

    public void setOnClickListenerForExpansionLogic(final BbKitListItemView listItemView, final BbKitListItemData itemData) {
        // Decided once from the current text; a pill without "..." gets no listener and is made
        // non-clickable.
        if (isExpandable()) {
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-checked on each tap: text still containing "..." expands (type 2),
                    // otherwise it collapses (type 3). The cast requires the item's secondary data
                    // to be a GradePillGraphicalData.
                    int type = isExpandable() ? 2 : 3;
                    BbKitGradePillView.this.fillGradePill(
                            (GradePillGraphicalData) itemData.getSecondaryGraphicalData(), type, listItemView);
                }
            });
        } else {
            this.setClickable(false);
        }
    }

    public void update() {
        setGradeWithType(0);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot for the empty state merged below.
        final int[] superState = super.onCreateDrawableState(extraSpace + 1);

        // helper is null until initFromAttributes installs one.
        if (this.helper != null && this.helper.isEmpty())
            mergeDrawableStates(superState, emptyStateSet);

        return superState;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With no text, an icon is drawn in place of the text.
        if (this.helper != null && TextUtils.isEmpty(this.helper.getText())) {
            Drawable gradeIcon = AppCompatResources.getDrawable(getContext(), this.helper.getBitmapResId());
            if(gradeIcon == null) {
                // If there is no icon resource, the text is drawn as usual.
                super.onDraw(canvas);
                return;
            }
            DrawableCompat.setTint(gradeIcon, this.helper.getBitmapDrawableTintColor());

            int iconSize = getIconSize();
            int viewHeight = getHeight();
            int viewWidth = getWidth();
            int paddingLeft = getPaddingStart();
            int paddingTop = getPaddingTop();
            int paddingRight = getPaddingEnd();
            int paddingBottom = getPaddingBottom();

            // Centers in the padded width; e.g. width 100, start padding 10, end padding 20 and
            // icon 24 give 70 / 2 - 12 = 23, then 33 in LTR (+10) or 43 in RTL (+20).
            int iconLeft = (viewWidth - paddingLeft - paddingRight) / 2 - iconSize / 2;
            // In right-to-left layouts the end padding lies on the left side
            if (BbRtlUtil.isRtl(this)) {
                iconLeft += paddingRight;
            } else {
                iconLeft += paddingLeft;
            }

            // Same centering vertically; height 40 with 4 px top and bottom padding and icon 24
            // give 32 / 2 - 12 + 4 = 8.
            int iconTop = (viewHeight - paddingTop - paddingBottom) / 2 - iconSize / 2;
            iconTop += paddingTop;

            // Offset any automatic scrolling in the view
            iconLeft = iconLeft + getScrollX();

            gradeIcon.setBounds(
                    iconLeft,
                    iconTop,
                    iconLeft + iconSize,
                    iconTop + iconSize);
            gradeIcon.draw(canvas);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the state built by onSaveInstanceState; any other type throws
        // ClassCastException.
        SavedState ss = (SavedState) state;

        super.onRestoreInstanceState(ss.getSuperState());
        // Restores the style attributes and appearance before setGrade, whose update applies them.
        this.helper.setAppearance(ss.states, ss.appearance);
        setGrade(ss.grade);
        // Text or icon size may have changed, so layout is redone.
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);

        // The helper's attribute array, passed back to its setAppearance on restore.
        ss.states = this.helper.attrs;
        ss.appearance = this.helper.getAppearance();
        ss.grade = this.helper.getGrade();

        return ss;
    }

    public static class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR
                = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        public int[] states;
        public int appearance;
        public Grade grade;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @SuppressLint("ParcelClassLoader")
        public SavedState(Parcel source) {
            super(source);
            // Read order must match writeToParcel: the int array, then the int, then the grade.
            states = source.createIntArray();
            appearance = source.readInt();
            // Grade's class loader is needed to rebuild the parcelled grade.
            grade = source.readParcelable(Grade.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeIntArray(states);
            out.writeInt(appearance);
            out.writeParcelable(grade, flags);
        }
    }
}
