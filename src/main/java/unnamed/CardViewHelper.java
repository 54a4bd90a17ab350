/*
 * Builds and keeps up to date the drawables behind a MaterialCardView: a shadow and background
 * shape, a foreground shape that carries the stroke, a ripple (framework or state-list fallback)
 * and a checked-icon layer, all sharing one ShapeAppearanceModel. The constructor creates the
 * shadow and foreground shapes and applies the corner radius. loadFromAttributes must run next to
 * read colors, stroke and checkable state and to install the background and foreground on the
 * card. Setters store new state and push it into the affected drawables. Insets and compat padding
 * are worked out again from corner treatments, elevation and API level whenever shape or padding
 * change.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleRes;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CardViewHelper {
    /**
     * Passed to the StateListDrawable in createCheckedDrawable, so the checked icon draws only
     * while the card reports this state set.
     */
    public static final int[] CHECKED_STATE_SET = new int[]{16842912};
    /**
     * About 0.7071. 1 - COS_45 is the fraction of a rounded corner's radius that the arc lies
     * inside the square corner: radius 16 gives an inset of about 4.69.
     */
    public static final double COS_45 = Math.cos(Math.toRadians(45.0d));
    @NonNull
    public final MaterialCardView cardView;
    /**
     * Foreground shape drawn over the content. It carries the stroke and the card foreground color
     * and becomes the middle layer of foregroundLayer when the card is clickable.
     */
    @NonNull
    public final MaterialShapeDrawable cardForegroundDrawable;
    @Nullable
    public Drawable checkedIcon;
    @Dimension
    public final int checkedIconMargin;
    @Dimension
    public final int checkedIconSize;
    @Nullable
    public ColorStateList checkedIconTint;
    /**
     * User content padding. updateInsets adds the computed corner inset to each side before
     * handing the sums to the card.
     */
    @NonNull
    public final Rect contentPadding = new Rect();
    /**
     * While true, updateBackground leaves the card's background as it is and only reinstalls the
     * foreground.
     */
    public boolean dragged = false;
    /**
     * Drawable currently chosen as the card foreground: foregroundLayer when clickable, otherwise
     * cardForegroundDrawable alone. updateForegroundDrawable compares it by identity.
     */
    @Nullable
    public Drawable foreground;
    /**
     * Built lazily as three layers (ripple, foreground shape, checked-icon state list). The
     * checked layer is index 2 and is also tagged with mtrl_card_checked_layer_id.
     */
    @Nullable
    public LayerDrawable foregroundLayer;
    public boolean checkable;
    /**
     * Set only on the fallback ripple path. It holds the rippleColor fill shown by the compat
     * state list.
     */
    @Nullable
    public MaterialShapeDrawable pressedShape;
    /**
     * Created once by createCardForeground and then reused. It is either a RippleDrawable or the
     * state-list fallback, which is why updateFillColor checks USE_FRAMEWORK_RIPPLE before
     * casting.
     */
    @Nullable
    public Drawable rippleDrawable;
    @Nullable
    public ColorStateList rippleColor;
    /**
     * Set only when the framework ripple is used. It serves as the ripple's mask, clipping the
     * ripple to the card shape.
     */
    @Nullable
    public MaterialShapeDrawable rippleMask;
    /**
     * Background shape that draws the elevation shadow and the background fill. Its resolved
     * corner sizes drive every inset computation.
     */
    @NonNull
    public final MaterialShapeDrawable shadowDrawable;
    /**
     * Shared shape model applied to all shape drawables. The constructor sets it, so later setters
     * rely on it being non-null.
     */
    @Nullable
    public ShapeAppearanceModel shapeAppearance;
    @Dimension
    public int strokeWidth;
    @Nullable
    public ColorStateList strokeColor;

    public boolean isDragged() {
        return this.dragged;
    }

    public boolean isCheckable() {
        return this.checkable;
    }

    /**
     * Order matters: cardForegroundDrawable must exist before setShapeAppearanceModel so the
     * corner radius reaches both shapes. If cardCornerRadius is absent, the model keeps the corner
     * sizes the shadow drawable resolved from its own style. The TypedArray is recycled only after
     * all lookups.
     */
    public CardViewHelper(@NonNull MaterialCardView materialCardView, AttributeSet attributeSet, int defStyleAttr, @StyleRes int defStyleRes) {
        this.cardView = materialCardView;
        this.shadowDrawable = new MaterialShapeDrawable(materialCardView.getContext(), attributeSet, defStyleAttr, defStyleRes);
        this.shadowDrawable.initializeElevationOverlay(materialCardView.getContext());
        this.shadowDrawable.setShadowColor(-12303292);
        ShapeAppearanceModel.Builder builder = this.shadowDrawable.getShapeAppearanceModel().toBuilder();
        // Reads the base CardView attributes, with the CardView style as fallback, only to pick up
        // cardCornerRadius.
        TypedArray typedArray = materialCardView.getContext().obtainStyledAttributes(attributeSet, R.styleable.CardView, defStyleAttr, R.style.CardView);
        if (typedArray.hasValue(R.styleable.CardView_cardCornerRadius)) {
            builder.setAllCornerSizes(typedArray.getDimension(R.styleable.CardView_cardCornerRadius, 0.0F));
        }
        this.cardForegroundDrawable = new MaterialShapeDrawable();
        this.setShapeAppearanceModel(builder.build());
        Resources resources = materialCardView.getResources();
        this.checkedIconMargin = resources.getDimensionPixelSize(R.dimen.mtrl_card_checked_icon_margin);
        this.checkedIconSize = resources.getDimensionPixelSize(R.dimen.mtrl_card_checked_icon_size);
        typedArray.recycle();
    }

    /**
     * Reads the MaterialCardView attributes, then installs the background and foreground. The
     * update calls must come after the color and stroke fields are set, because they push those
     * fields into the drawables. A missing strokeColor falls back to a single fixed color, and a
     * missing rippleColor falls back to the theme's colorControlHighlight.
     */
    public void loadFromAttributes(@NonNull TypedArray typedArray) {
        this.strokeColor = MaterialResources.getColorStateList(this.cardView.getContext(), typedArray, R.styleable.MaterialCardView_strokeColor);
        if (this.strokeColor == null) {
            this.strokeColor = ColorStateList.valueOf(-1);
        }
        this.strokeWidth = typedArray.getDimensionPixelSize(R.styleable.MaterialCardView_strokeWidth, 0);
        this.checkable = typedArray.getBoolean(R.styleable.MaterialCardView_android_checkable, false);
        this.cardView.setLongClickable(this.checkable);
        this.checkedIconTint = MaterialResources.getColorStateList(this.cardView.getContext(), typedArray, R.styleable.MaterialCardView_checkedIconTint);
        this.setCheckedIcon(MaterialResources.getDrawable(this.cardView.getContext(), typedArray, R.styleable.MaterialCardView_checkedIcon));
        this.rippleColor = MaterialResources.getColorStateList(this.cardView.getContext(), typedArray, R.styleable.MaterialCardView_rippleColor);
        if (this.rippleColor == null) {
            this.rippleColor = ColorStateList.valueOf(MaterialColors.getColor(this.cardView, R.attr.colorControlHighlight));
        }
        this.setCardForegroundColor(MaterialResources.getColorStateList(this.cardView.getContext(), typedArray, R.styleable.MaterialCardView_cardForegroundColor));
        this.updateFillColor();
        this.updateElevation();
        this.updateStroke();
        this.cardView.setBackgroundInternal(this.addCompatPadding(this.shadowDrawable));
        // Clickable cards get the ripple and checked-icon layer stack. Other cards get the plain
        // foreground shape, so no ripple objects are created for them.
        Drawable drawable = this.cardView.isClickable() ? this.createCardForeground() : this.cardForegroundDrawable;
        this.foreground = drawable;
        this.cardView.setForeground(this.addCompatPadding(this.foreground));
    }

    /**
     * Places the checked-icon layer (index 2) in a top corner of a width by height card. The icon
     * keeps checkedIconMargin from the top and from one side, and the opposite insets take the
     * remaining space. Example: width 300, margin 8 and size 24 give horizontalSpace 268, so in a
     * left-to-right layout the layer is inset 268 on the left and 8 on the right, leaving a
     * 24-pixel slot. Does nothing until the layer stack exists.
     */
    public void updateLayerInsets(int width, int height) {
        if (this.foregroundLayer != null) {
            int margin = this.checkedIconMargin;
            int size = this.checkedIconSize;
            int horizontalSpace = width - margin - size;
            int verticalSpace = height - margin - size;
            // When compat padding wraps the drawables, the wrapper's insets on both sides are
            // subtracted too. They are rounded up, as in addCompatPadding.
            if (Build.VERSION.SDK_INT < 21 || this.cardView.getUseCompatPadding()) {
                verticalSpace -= (int)Math.ceil(this.getVerticalInset() * 2.0f);
                horizontalSpace -= (int)Math.ceil(this.getHorizontalInset() * 2.0f);
            }
            int left;
            int right;
            // In right-to-left layouts the checked icon sits on the left side
            if (ViewCompat.getLayoutDirection(this.cardView) == 1) {
                left = this.checkedIconMargin;
                right = horizontalSpace;
            } else {
                left = horizontalSpace;
                right = this.checkedIconMargin;
            }
            this.foregroundLayer.setLayerInset(2, left, this.checkedIconMargin, right, verticalSpace);
        }
    }

    public void setDragged(boolean dragged) {
        this.dragged = dragged;
    }

    public void setBackgroundFillColor(ColorStateList colorStateList) {
        this.shadowDrawable.setFillColor(colorStateList);
    }

    /**
     * A null list is replaced by ColorStateList.valueOf(0), a fully transparent color, so the
     * foreground shape always gets a fill color list.
     */
    public void setCardForegroundColor(@Nullable ColorStateList colorStateList) {
        MaterialShapeDrawable materialShapeDrawable = this.cardForegroundDrawable;
        ColorStateList colorStateList2 = colorStateList != null ? colorStateList : ColorStateList.valueOf(0);
        materialShapeDrawable.setFillColor(colorStateList2);
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    /**
     * The icon is mutated before it is wrapped, so tinting does not reach other users of the same
     * drawable. The tint applied is the checkedIconTint already stored. If the layer stack exists,
     * its checked layer is replaced with a new state list, which has no states when the icon is
     * null.
     */
    public void setCheckedIcon(@Nullable Drawable drawable) {
        this.checkedIcon = drawable;
        if (this.checkedIcon != null) {
            this.checkedIcon = DrawableCompat.wrap(this.checkedIcon.mutate());
            DrawableCompat.setTintList(this.checkedIcon, this.checkedIconTint);
        }
        if (this.foregroundLayer != null) {
            drawable = this.createCheckedDrawable();
            this.foregroundLayer.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, drawable);
            return;
        }
    }

    /**
     * Re-tints the current icon in place. With no icon, the tint is only stored and is applied by
     * the next setCheckedIcon.
     */
    public void setCheckedIconTint(@Nullable ColorStateList colorStateList) {
        this.checkedIconTint = colorStateList;
        Drawable drawable = this.checkedIcon;
        if (drawable != null) {
            DrawableCompat.setTintList(drawable, this.checkedIconTint);
        }
    }

    /**
     * Applies the radius to all four corners through setShapeAppearanceModel, then redraws the
     * foreground. Insets are recalculated only when some compat padding depends on corner size.
     * The background is reinstalled only in the rounded compat case, because getHorizontalInset
     * and getVerticalInset, which addCompatPadding uses, include the corner size only then.
     */
    public void setCornerRadius(float cornerRadius) {
        this.setShapeAppearanceModel(this.shapeAppearance.withCornerSize(cornerRadius));
        this.foreground.invalidateSelf();
        if (this.needsCompatRoundedCornerPadding() || this.needsCompatPadding()) {
            this.updateInsets();
        }
        if (this.needsCompatRoundedCornerPadding()) {
            this.updateBackground();
        }
    }

    public void setInterpolation(@FloatRange(from=0.0, to=1.0) float interpolation) {
        this.shadowDrawable.setInterpolation(interpolation);
        if (this.cardForegroundDrawable != null) {
            this.cardForegroundDrawable.setInterpolation(interpolation);
        }
        if (this.rippleMask != null) {
            this.rippleMask.setInterpolation(interpolation);
            return;
        }
    }

    /**
     * Stores the color and pushes it into whichever ripple exists. If none has been created yet,
     * createRipple or createCompatRipple picks up the stored value later.
     */
    public void setRippleColor(@Nullable ColorStateList colorStateList) {
        this.rippleColor = colorStateList;
        this.updateFillColor();
    }

    /**
     * Single place that passes a new shape to every shape drawable. The null checks cover ripple
     * parts that have not been created yet. Bitmap shadow drawing is turned on only when the shape
     * is not a plain round rectangle.
     */
    public void setShapeAppearanceModel(@NonNull ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearance = shapeAppearanceModel;
        this.shadowDrawable.setShapeAppearanceModel(this.shapeAppearance);
        this.shadowDrawable.setShadowBitmapDrawingEnable(this.shadowDrawable.isRoundRect() ^ true);
        if (this.cardForegroundDrawable != null) {
            this.cardForegroundDrawable.setShapeAppearanceModel(this.shapeAppearance);
        }
        if (this.rippleMask != null) {
            this.rippleMask.setShapeAppearanceModel(this.shapeAppearance);
        }
        if (this.pressedShape != null) {
            this.pressedShape.setShapeAppearanceModel(this.shapeAppearance);
            return;
        }
    }

    public void setStrokeColor(ColorStateList colorStateList) {
        // Identity comparison: a list that is equal but a different object still triggers
        // updateStroke.
        if (this.strokeColor == colorStateList) {
            return;
        }
        this.strokeColor = colorStateList;
        this.updateStroke();
    }

    public void setStrokeWidth(@Dimension int strokeWidth) {
        if (strokeWidth == this.strokeWidth) {
            return;
        }
        this.strokeWidth = strokeWidth;
        this.updateStroke();
    }

    /**
     * Stores the padding; updateInsets then adds the corner inset and passes the four sums to
     * cardView.f.
     */
    public void setContentPadding(int left, int top, int right, int bottom) {
        this.contentPadding.set(left, top, right, bottom);
        this.updateInsets();
    }

    /**
     * True when corner overlap must be prevented but the shadow is not a native round rect (API
     * below 21 or a non-round shape), so content is inset by the largest corner inset.
     */
    public final boolean needsCompatPadding() {
        return this.cardView.getPreventCornerOverlap() && !this.isRoundRectCompat();
    }

    /**
     * True for a native round-rect shape when both corner-overlap prevention and compat padding
     * are on. It never holds together with needsCompatPadding, since one needs isRoundRectCompat
     * true and the other false.
     */
    public final boolean needsCompatRoundedCornerPadding() {
        boolean needsPadding = this.cardView.getPreventCornerOverlap() && this.isRoundRectCompat() && this.cardView.getUseCompatPadding();
        return needsPadding;
    }

    /**
     * Chooses the foreground again after clickability may have changed. It reinstalls only when
     * the choice differs by identity, and createCardForeground returns the cached layer, so
     * repeated calls do not rebuild it.
     */
    public void updateForegroundDrawable() {
        Drawable drawable = this.foreground;
        this.foreground = this.cardView.isClickable() ? this.createCardForeground() : this.cardForegroundDrawable;
        if (drawable != this.foreground) {
            this.setForegroundDrawable(this.foreground);
        }
    }

    /**
     * The per-side inset is the largest corner inset when padding is needed, minus
     * getCompatPaddingCornerInset, truncated to int. Example: needsCompatPadding with a rounded
     * 16-pixel corner gives 4.69; with no compat corner inset this truncates to 4, which is added
     * to every side of contentPadding.
     */
    public void updateInsets() {
        boolean needsPadding = this.needsCompatPadding() || this.needsCompatRoundedCornerPadding();
        int inset = (int)((needsPadding ? this.getMaxCornerSize() : 0.0f) - this.getCompatPaddingCornerInset());
        MaterialCardView materialCardView = this.cardView;
        Rect rect = this.contentPadding;
        materialCardView.f(inset + rect.left, inset + rect.top, inset + rect.right, inset + rect.bottom);
    }

    public void updateElevation() {
        this.shadowDrawable.setElevation(this.cardView.getCardElevation());
    }

    /**
     * On API 23 and above, if the card's current foreground is an InsetDrawable, only its inner
     * drawable is swapped and its insets stay. Otherwise a new compat-padded wrapper is installed.
     */
    public final void setForegroundDrawable(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 23 && this.cardView.getForeground() instanceof InsetDrawable) {
            ((InsetDrawable)this.cardView.getForeground()).setDrawable(drawable);
            return;
        }
        this.cardView.setForeground(this.addCompatPadding(drawable));
    }

    /**
     * Builds both compat-padded wrappers again so they pick up new inset values. The background is
     * left alone while dragged.
     */
    public void updateBackground() {
        if (!this.isDragged()) {
            this.cardView.setBackgroundInternal(this.addCompatPadding(this.shadowDrawable));
        }
        this.cardView.setForeground(this.addCompatPadding(this.foreground));
    }

    /**
     * Pushes rippleColor into whichever ripple variant exists, the framework RippleDrawable or the
     * fallback pressedShape. If neither has been created yet, it does nothing.
     */
    public final void updateFillColor() {
        if (RippleUtils.USE_FRAMEWORK_RIPPLE && this.rippleDrawable != null) {
            ((RippleDrawable)this.rippleDrawable).setColor(this.rippleColor);
            return;
        }
        if (this.pressedShape != null) {
            this.pressedShape.setFillColor(this.rippleColor);
            return;
        }
    }

    /**
     * The stroke is drawn by the foreground shape, not by the shadow drawable.
     */
    public void updateStroke() {
        this.cardForegroundDrawable.setStroke(this.strokeWidth, this.strokeColor);
    }

    /**
     * Largest of the four corner insets, each computed from the corner's treatment and the shadow
     * drawable's resolved size. Example: rounded corners of 8, 8, 16 and 16 give 16 × 0.2929 ≈
     * 4.69.
     */
    public final float getMaxCornerSize() {
        float topLeft = this.getCornerInset(this.shapeAppearance.getTopLeftCorner(), this.shadowDrawable.getTopLeftCornerResolvedSize());
        float topRight = this.getCornerInset(this.shapeAppearance.getTopRightCorner(), this.shadowDrawable.getTopRightCornerResolvedSize());
        float bottomRight = this.getCornerInset(this.shapeAppearance.getBottomRightCorner(), this.shadowDrawable.getBottomRightCornerResolvedSize());
        float bottomLeft = this.getCornerInset(this.shapeAppearance.getBottomLeftCorner(), this.shadowDrawable.getBottomLeftCornerResolvedSize());
        return Math.max(topLeft, Math.max(topRight, Math.max(bottomRight, bottomLeft)));
    }

    /**
     * How far a corner cuts into the bounding box along each edge. A rounded corner of radius r
     * loses r(1 - cos 45°), a cut corner of size s loses s/2 (the midpoint of the 45° cut), and
     * any other treatment loses 0. Example: a cut of size 10 gives 5.
     */
    public final float getCornerInset(CornerTreatment cornerTreatment, float size) {
        if (cornerTreatment instanceof RoundedCornerTreatment) {
            return (float)((double)size * (1.0 - COS_45));
        }
        if (cornerTreatment instanceof CutCornerTreatment) {
            return size / 2.0f;
        }
        return 0.0f;
    }

    /**
     * Horizontal space reserved around the drawables: max card elevation plus the largest corner
     * inset in the rounded compat case. Elevation 4 with a corner inset of 4.69 gives 8.69.
     */
    public final float getHorizontalInset() {
        float elevation = this.cardView.getMaxCardElevation();
        float cornerSize = this.needsCompatRoundedCornerPadding() ? this.getMaxCornerSize() : 0.0f;
        return elevation + cornerSize;
    }

    /**
     * Same as the horizontal inset, but with elevation scaled by 1.5: elevation 4 and no corner
     * term give 6.
     */
    public final float getVerticalInset() {
        float elevation = this.cardView.getMaxCardElevation();
        float cornerSize = this.needsCompatRoundedCornerPadding() ? this.getMaxCornerSize() : 0.0f;
        return elevation * 1.5f + cornerSize;
    }

    /**
     * Below API 21 the shape always counts as not round, whatever shadowDrawable reports.
     */
    public final boolean isRoundRectCompat() {
        return Build.VERSION.SDK_INT >= 21 && this.shadowDrawable.isRoundRect();
    }

    /**
     * With no icon the state list has no states and draws nothing, but it still fills the checked
     * layer slot.
     */
    @NonNull
    public final Drawable createCheckedDrawable() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        if (this.checkedIcon != null) {
            stateListDrawable.addState(CHECKED_STATE_SET, this.checkedIcon);
        }
        return stateListDrawable;
    }

    /**
     * Fallback ripple: a state list with one entry that shows a card-shaped fill in rippleColor
     * under a single state. The shape is kept in pressedShape so later color and shape updates
     * reach it.
     */
    @NonNull
    public final Drawable createCompatRipple() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        this.pressedShape = this.createShapeDrawable();
        this.pressedShape.setFillColor(this.rippleColor);
        stateListDrawable.addState(new int[]{16842919}, this.pressedShape);
        return stateListDrawable;
    }

    /**
     * Uses a RippleDrawable when RippleUtils.USE_FRAMEWORK_RIPPLE is set, with no content layer
     * and a card-shaped mask kept in rippleMask. Otherwise it builds the state-list fallback.
     */
    @NonNull
    public final Drawable createRipple() {
        if (RippleUtils.USE_FRAMEWORK_RIPPLE) {
            this.rippleMask = this.createShapeDrawable();
            return new RippleDrawable(this.rippleColor, null, this.rippleMask);
        }
        return this.createCompatRipple();
    }

    @NonNull
    public final MaterialShapeDrawable createShapeDrawable() {
        return new MaterialShapeDrawable(this.shapeAppearance);
    }

    /**
     * Does nothing before the ripple exists. The bounds end up unchanged.
     */
    @RequiresApi(value=23)
    public void refreshRippleBounds() {
        Drawable drawable = this.rippleDrawable;
        if (drawable != null) {
            Rect bounds = drawable.getBounds();
            int bottom = bounds.bottom;
            // Shrinking and restoring the bounds forces the ripple to redraw
            this.rippleDrawable.setBounds(bounds.left, bounds.top, bounds.right, bottom - 1);
            this.rippleDrawable.setBounds(bounds.left, bounds.top, bounds.right, bottom);
        }
    }

    @NonNull
    public MaterialShapeDrawable getShadowDrawable() {
        return this.shadowDrawable;
    }

    public ColorStateList getBackgroundFillColor() {
        return this.shadowDrawable.getFillColor();
    }

    public ColorStateList getCardForegroundColor() {
        return this.cardForegroundDrawable.getFillColor();
    }

    @Nullable
    public Drawable getCheckedIcon() {
        return this.checkedIcon;
    }

    @Nullable
    public ColorStateList getCheckedIconTint() {
        return this.checkedIconTint;
    }

    /**
     * Builds the ripple and the layer stack once and caches both, so every call returns the same
     * LayerDrawable. The ripple is the bottom layer and the checked icon the top. The layer id
     * lets setCheckedIcon replace that top layer.
     */
    @NonNull
    public final Drawable createCardForeground() {
        if (this.rippleDrawable == null) {
            this.rippleDrawable = this.createRipple();
        }
        if (this.foregroundLayer == null) {
            this.foregroundLayer = new LayerDrawable(new Drawable[]{this.rippleDrawable, this.cardForegroundDrawable, this.createCheckedDrawable()});
            this.foregroundLayer.setId(2, R.id.mtrl_card_checked_layer_id);
        }
        return this.foregroundLayer;
    }

    /**
     * Reports only the top-left resolved size, so uneven corners are summed up by that one corner.
     */
    public float getCornerSize() {
        return this.shadowDrawable.getTopLeftCornerResolvedSize();
    }

    /**
     * Inset derived from the card's own radius when overlap prevention applies together with
     * compat padding or API below 21: radius 10 gives about 2.93. updateInsets subtracts it from
     * the corner inset.
     */
    public final float getCompatPaddingCornerInset() {
        if (this.cardView.getPreventCornerOverlap() && (Build.VERSION.SDK_INT < 21 || this.cardView.getUseCompatPadding())) {
            return (float)((1.0 - COS_45) * (double)this.cardView.getCardViewRadius());
        }
        return 0.0f;
    }

    @FloatRange(from=0.0, to=1.0)
    public float getInterpolation() {
        return this.shadowDrawable.getInterpolation();
    }

    @Nullable
    public ColorStateList getRippleColor() {
        return this.rippleColor;
    }

    public ShapeAppearanceModel getShapeAppearanceModel() {
        return this.shapeAppearance;
    }

    @ColorInt
    public int getStrokeDefaultColor() {
        // Falls back to the same constant loadFromAttributes uses when no stroke color is set.
        ColorStateList colorStateList = this.strokeColor;
        if (colorStateList == null) {
            return -1;
        }
        return colorStateList.getDefaultColor();
    }

    @Nullable
    public ColorStateList getStrokeColor() {
        return this.strokeColor;
    }

    @Dimension
    public int getStrokeWidth() {
        return this.strokeWidth;
    }

    /**
     * Returns the stored Rect itself, not a copy, so a caller that changes it alters the padding
     * without triggering updateInsets.
     */
    @NonNull
    public Rect getContentPadding() {
        return this.contentPadding;
    }

    /**
     * Wraps a drawable in a new CardInsetDrawable with equal insets on opposite sides. The insets
     * are rounded up when compat padding applies (always below API 21) and are zero otherwise.
     * Example: max elevation 4 and no corner padding give 4 horizontally and 6 vertically.
     */
    @NonNull
    public final Drawable addCompatPadding(Drawable drawable) {
        int horizontalInset;
        int verticalInset;
        if (Build.VERSION.SDK_INT < 21 || this.cardView.getUseCompatPadding()) {
            verticalInset = (int)Math.ceil(this.getVerticalInset());
            horizontalInset = (int)Math.ceil(this.getHorizontalInset());
        } else {
            verticalInset = 0;
            horizontalInset = 0;
        }
        return new CardInsetDrawable(this, drawable, horizontalInset, verticalInset, horizontalInset, verticalInset);
    }

}
