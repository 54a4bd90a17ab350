/*
 * Holds how one calendar item looks (insets, fill, text and stroke colors, stroke width and shape)
 * and applies it to a TextView. create reads these from a MaterialCalendarItem style resource and
 * builds an instance; the constructor rejects negative insets. applyToView builds a shaped, filled
 * and stroked background, wraps it in a ripple on API 21 and later, insets the result and sets it
 * together with the text color. getTopInset and getBottomInset expose the vertical insets to
 * callers.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.util.Preconditions;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class CalendarItemStyle {

    /**
     * Margins in pixels around the drawn background; no side may be negative.
     */
    @NonNull
    public final Rect insets;
    public final ColorStateList textColor;
    public final ColorStateList fillColor;
    public final ColorStateList strokeColor;
    public final int strokeWidth;
    public final ShapeAppearanceModel shapeAppearanceModel;

    public CalendarItemStyle(final ColorStateList fillColor, final ColorStateList textColor,
                              final ColorStateList strokeColor, final int strokeWidth, final ShapeAppearanceModel shapeAppearanceModel,
                              @NonNull final Rect insets) {
        super();
        // checkArgumentNonnegative throws IllegalArgumentException, so a negative inset fails at
        // construction instead of reaching the InsetDrawable in applyToView.
        Preconditions.checkArgumentNonnegative(insets.left);
        Preconditions.checkArgumentNonnegative(insets.top);
        Preconditions.checkArgumentNonnegative(insets.right);
        Preconditions.checkArgumentNonnegative(insets.bottom);
        // The Rect reference itself is stored, so changes the caller makes to it later show up in
        // this style.
        this.insets = insets;
        this.textColor = textColor;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    @NonNull
    public static CalendarItemStyle create(@NonNull final Context context, @StyleRes final int styleResId) {
        // A zero id fails fast with IllegalArgumentException, because 0 is not a valid Android
        // resource id.
        Preconditions.checkArgument(styleResId != 0,
                "Cannot create a CalendarItemStyle with a styleResId of 0");
        // Every attribute is read from this TypedArray before it is recycled below, and nothing
        // reads it afterwards.
        final TypedArray a = context.obtainStyledAttributes(styleResId,
                R.styleable.MaterialCalendarItem);
        // Insets use getDimensionPixelOffset, which truncates and defaults to 0 when unset; for
        // example, 4.7px becomes 4.
        final int insetLeft = a
                .getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetLeft, 0);
        final int insetTop = a
                .getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetTop, 0);
        final int insetRight = a
                .getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetRight, 0);
        final int insetBottom = a
                .getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetBottom, 0);
        final Rect insets = new Rect(insetLeft, insetTop, insetRight, insetBottom);
        final ColorStateList fillColor = MaterialResources
                .getColorStateList(context, a, R.styleable.MaterialCalendarItem_itemFillColor);
        final ColorStateList textColor = MaterialResources
                .getColorStateList(context, a, R.styleable.MaterialCalendarItem_itemTextColor);
        final ColorStateList strokeColor = MaterialResources
                .getColorStateList(context, a, R.styleable.MaterialCalendarItem_itemStrokeColor);
        // Stroke width uses getDimensionPixelSize, which rounds and keeps a nonzero size at least
        // 1 pixel, unlike the truncating inset reads; an unset width gives 0.
        final int strokeWidth = a
                .getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);
        // Both shape resource ids default to 0 when the style leaves them unset, and both are
        // passed to the builder as they are.
        final int shapeAppearance = a
                .getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearance, 0);
        final int shapeAppearanceOverlay = a
                .getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0);
        final ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel
                .builder(context, shapeAppearance, shapeAppearanceOverlay)
                .build();
        // This comes after the last attribute read, since a recycled TypedArray must not be used
        // again.
        a.recycle();
        return new CalendarItemStyle(
                fillColor,
                textColor,
                strokeColor,
                strokeWidth,
                shapeAppearanceModel,
                insets);
    }

    /**
     * Vertical insets are exposed on their own; left and right stay internal to applyToView.
     */
    public int getBottomInset() {
        return insets.bottom;
    }

    public int getTopInset() {
        return insets.top;
    }

    /**
     * Builds two drawables with the same shape model: background is filled and stroked, while
     * shapedForRipple is only the ripple's mask, so the ripple is clipped to the same outline.
     */
    public void applyToView(@NonNull final TextView view) {
        final MaterialShapeDrawable background = new MaterialShapeDrawable();
        final MaterialShapeDrawable shapedForRipple = new MaterialShapeDrawable();
        background.setShapeAppearanceModel(shapeAppearanceModel);
        shapedForRipple.setShapeAppearanceModel(shapeAppearanceModel);
        background.setFillColor(fillColor);
        background.setStroke(strokeWidth, strokeColor);
        // textColor must be non-null here on API 21 and later, because withAlpha is called on it
        // below.
        view.setTextColor(textColor);
        Drawable rippleDrawable = background;
        if (Build.VERSION.SDK_INT >= 21) {
            // The ripple uses the text colors at alpha 30 of 255, about 12% opacity. Below API 21
            // RippleDrawable does not exist, so the plain background is used with no ripple.
            rippleDrawable = new RippleDrawable(textColor.withAlpha(30), background, shapedForRipple);
        }
        // Insetting the outermost drawable shrinks the background and the ripple by the same
        // margins.
        ViewCompat.setBackground(
                view,
                new InsetDrawable(rippleDrawable, insets.left, insets.top, insets.right,
                        insets.bottom));
    }
}
