/*
 * Turns a text field's end icon into a dropdown toggle. setUp builds two popup backgrounds, sets
 * the end icon drawable, description and click listener, registers an edit-text-attached and an
 * end-icon-changed listener, and creates the fade animators. Helper methods give an
 * AutoCompleteTextView a ripple box background, a popup background chosen by box background mode,
 * and touch, focus and dismiss listeners. toggleDropdown flips dropdownPopupShowing and then shows
 * or dismisses the popup. A toggle is dropped when skipNextDropdownToggle is set and fewer than
 * 300 ms have passed since dismissTimestamp. On API 21 and up, opening or closing runs the fade
 * animators; below that, the end icon view is toggled directly.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextWatcher;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;

public class AnimatedViewHolder extends EndIconDelegate {
    /**
     * Read once when the class loads. It selects ripple drawables, popup backgrounds, the dismiss
     * listener and the animated toggle path; older releases get layered drawables and a direct
     * icon toggle.
     */
    public static final boolean IS_LOLLIPOP = Build.VERSION.SDK_INT >= 21;
    /**
     * setUp assigns the background with all corners rounded; setPopupBackground uses it for box
     * mode 2.
     */
    public MaterialShapeDrawable filledPopupBackground;
    /**
     * setUp fills this. It picks the all-corners background while the popup is above its anchor
     * and the square-topped one otherwise; setPopupBackground uses it for box mode 1.
     */
    public StateListDrawable dropdownStateDrawable;
    /**
     * Both animators stay null until setUp calls initAnimators, and setDropdownOpen dereferences
     * them.
     */
    public ValueAnimator fadeOutAnimator;
    public ValueAnimator fadeInAnimator;
    @Nullable
    public AccessibilityManager accessibilityManager;
    /**
     * Field initializers run after the superclass constructor returns, so these listeners already
     * see the fields it assigned, such as the textInputLayout handed to the accessibility
     * delegate.
     */
    public final TextWatcher textWatcher = new DropdownTextWatcher(this);
    public final View.OnFocusChangeListener focusChangeListener = new DropdownFocusChangeListener(this);
    public final TextInputLayout.AccessibilityDelegate accessibilityDelegate = new DropdownAccessibilityDelegate(this, this.textInputLayout);
    public final TextInputLayout.OnEditTextAttachedListener editTextAttachedListener = new DropdownEditTextAttachedListener(this);
    @SuppressLint("ClickableViewAccessibility")
    public final TextInputLayout.OnEndIconChangedListener endIconChangedListener = new DropdownEndIconChangedListener(this);

    public AnimatedViewHolder(@NonNull TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public boolean isEndIconModeSupported(int endIconMode) {
        // Mode 0 is the only mode reported as unsupported.
        return endIconMode != 0;
    }

    @Override
    public boolean isEndIconVisibleByDefault() {
        return true;
    }

    public final void setUpEditTextBackground(@NonNull AutoCompleteTextView editText) {
        // Only text views with no key listener, which cannot take typed input, get the ripple
        // background; editable ones keep their own.
        if (editText.getKeyListener() == null) {
            int boxBackgroundMode = this.textInputLayout.getBoxBackgroundMode();
            MaterialShapeDrawable boxBackground = this.textInputLayout.getBoxBackground();
            int rippleColor = MaterialColors.getColor(editText, R.attr.colorControlHighlight);
            // Both helpers share this two-row state table. The first row is a one-attribute state
            // set; the second is the empty set, which ColorStateList matches for every other
            // state. Each colors array therefore pairs a first-row colour with a fallback.
            int[][] states = new int[][]{new int[]{16842919}, new int[0]};
            // Mode 2 goes to applyFilledBackground and mode 1 to applyOutlinedBackground; any
            // other mode leaves the background unchanged.
            if (boxBackgroundMode == 2) {
                this.applyFilledBackground(editText, rippleColor, states, boxBackground);
            } else if (boxBackgroundMode == 1) {
                this.applyOutlinedBackground(editText, rippleColor, states, boxBackground);
            }

        }
    }

    public final void applyOutlinedBackground(@NonNull AutoCompleteTextView editText, int rippleColor, int[][] states, @NonNull MaterialShapeDrawable boxBackground) {
        int boxBackgroundColor = this.textInputLayout.getBoxBackgroundColor();
        // In the first-row state the colour blends rippleColor and the box colour at 0.1 alpha; in
        // every other state it is the plain box colour.
        int[] colors = new int[]{MaterialColors.layer(rippleColor, boxBackgroundColor, 0.1F), boxBackgroundColor};
        // On API 21 and up, the box drawable is both the ripple's content and its mask, so the
        // ripple stays inside the box shape.
        if (IS_LOLLIPOP) {
            ColorStateList rippleColors = new ColorStateList(states, colors);
            ViewCompat.setBackground(editText, new RippleDrawable(rippleColors, boxBackground, boxBackground));
        } else {
            // Older releases have no ripple, so a second drawable with the same shape, whose fill
            // follows the state table, is layered over the box.
            MaterialShapeDrawable rippleBackground = new MaterialShapeDrawable(boxBackground.getShapeAppearanceModel());
            rippleBackground.setFillColor(new ColorStateList(states, colors));
            LayerDrawable layers = new LayerDrawable(new Drawable[]{boxBackground, rippleBackground});
            // Padding is read before the background change and re-applied after it, because
            // setting a background can replace the view's padding with the drawable's padding.
            int paddingStart = ViewCompat.getPaddingStart(editText);
            int paddingTop = editText.getPaddingTop();
            int paddingEnd = ViewCompat.getPaddingEnd(editText);
            int paddingBottom = editText.getPaddingBottom();
            ViewCompat.setBackground(editText, layers);
            ViewCompat.setPaddingRelative(editText, paddingStart, paddingTop, paddingEnd, paddingBottom);
        }

    }

    public final void applyFilledBackground(@NonNull AutoCompleteTextView editText, int rippleColor, int[][] states, @NonNull MaterialShapeDrawable boxBackground) {
        int surfaceColor = MaterialColors.getColor(editText, R.attr.colorSurface);
        // This copies the box shape and fills it with the pressed colour in the first-row state
        // and with colour 0 otherwise.
        MaterialShapeDrawable rippleBackground = new MaterialShapeDrawable(boxBackground.getShapeAppearanceModel());
        int pressedColor = MaterialColors.layer(rippleColor, surfaceColor, 0.1F);
        int[] rippleBackgroundColors = new int[]{pressedColor, 0};
        rippleBackground.setFillColor(new ColorStateList(states, rippleBackgroundColors));
        LayerDrawable background;
        if (IS_LOLLIPOP) {
            // The surface-tinted shape becomes the ripple's content, and a mask with the same
            // shape confines the ripple. The box background is layered above the ripple.
            rippleBackground.setTint(surfaceColor);
            int[] rippleColors = new int[]{pressedColor, surfaceColor};
            ColorStateList rippleColorList = new ColorStateList(states, rippleColors);
            MaterialShapeDrawable mask = new MaterialShapeDrawable(boxBackground.getShapeAppearanceModel());
            mask.setTint(-1);
            background = new LayerDrawable(new Drawable[]{new RippleDrawable(rippleColorList, rippleBackground, mask), boxBackground});
        } else {
            // Without a ripple, the state-driven shape sits beneath the box background.
            background = new LayerDrawable(new Drawable[]{rippleBackground, boxBackground});
        }

        ViewCompat.setBackground(editText, background);
    }

    @Override
    public void setUp() {
        // getDimensionPixelOffset truncates to whole pixels; the value is then widened to float
        // for the shape model.
        float popupCornerSize = (float)this.context.getResources().getDimensionPixelOffset(R.dimen.mtrl_shape_corner_size_small_component);
        float popupElevation = (float)this.context.getResources().getDimensionPixelOffset(R.dimen.mtrl_exposed_dropdown_menu_popup_elevation);
        int popupVerticalPadding = this.context.getResources().getDimensionPixelOffset(R.dimen.mtrl_exposed_dropdown_menu_popup_vertical_padding);
        MaterialShapeDrawable allCornersBackground = this.createPopupBackground(popupCornerSize, popupCornerSize, popupElevation, popupVerticalPadding);
        // Top corners are 0 and bottom corners are rounded; the state list falls back to this
        // variant whenever the popup is not above its anchor.
        MaterialShapeDrawable bottomCornersBackground = this.createPopupBackground(0.0F, popupCornerSize, popupElevation, popupVerticalPadding);
        this.filledPopupBackground = allCornersBackground;
        this.dropdownStateDrawable = new StateListDrawable();
        // Order matters here. StateListDrawable takes the first matching entry, and the empty set
        // matches everything, so adding it first would hide the above-anchor entry.
        this.dropdownStateDrawable.addState(new int[]{android.R.attr.state_above_anchor}, allCornersBackground);
        this.dropdownStateDrawable.addState(new int[0], bottomCornersBackground);
        int iconResId = IS_LOLLIPOP ? R.drawable.mtrl_dropdown_arrow : R.drawable.mtrl_ic_arrow_drop_down;
        this.textInputLayout.setEndIconDrawable(AppCompatResources.getDrawable(this.context, iconResId));
        this.textInputLayout.setEndIconContentDescription(this.textInputLayout.getResources().getText(R.string.exposed_dropdown_menu_content_description));
        this.textInputLayout.setEndIconOnClickListener(new DropdownEndIconClickListener(this));
        this.textInputLayout.addOnEditTextAttachedListener(this.editTextAttachedListener);
        this.textInputLayout.addOnEndIconChangedListener(this.endIconChangedListener);
        // This must run before any toggle reaches setDropdownOpen, which uses both animators.
        this.initAnimators();
        ViewCompat.setImportantForAccessibility(this.endIconView, 2);
        this.accessibilityManager = (AccessibilityManager)this.context.getSystemService("accessibility");
    }

    public final MaterialShapeDrawable createPopupBackground(float topCornerSize, float bottomCornerSize, float elevation, int verticalPadding) {
        // Top corners get topCornerSize and bottom corners get bottomCornerSize, so equal sizes
        // round all four corners and a top size of 0 squares off the top edge.
        ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder().setTopLeftCornerSize(topCornerSize).setTopRightCornerSize(topCornerSize).setBottomLeftCornerSize(bottomCornerSize).setBottomRightCornerSize(bottomCornerSize).build();
        MaterialShapeDrawable popupBackground = MaterialShapeDrawable.createWithElevationOverlay(this.context, elevation);
        popupBackground.setShapeAppearanceModel(shapeAppearanceModel);
        popupBackground.setPadding(0, verticalPadding, 0, verticalPadding);
        return popupBackground;
    }

    public final void initAnimators() {
        this.fadeInAnimator = this.createFadeAnimator(67, 0.0F, 1.0F);
        this.fadeOutAnimator = this.createFadeAnimator(50, 1.0F, 0.0F);
        // Only the fade-out animator gets the end listener; the fade-in animator has the update
        // listener alone.
        this.fadeOutAnimator.addListener(new FadeOutAnimatorListener(this));
    }

    /**
     * The varargs go straight to ValueAnimator.ofFloat, so two values give one from-to segment.
     * Timing is linear, and each animator gets its own FadeAnimatorUpdateListener.
     */
    public final ValueAnimator createFadeAnimator(int duration, float... values) {
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
        animator.setDuration((long)duration);
        animator.addUpdateListener(new FadeAnimatorUpdateListener(this));
        return animator;
    }

    @NonNull
    public final AutoCompleteTextView asAutoCompleteTextView(EditText editText) {
        // A null editText also fails instanceof, so it reaches the exception branch.
        if (editText instanceof AutoCompleteTextView) {
            return (AutoCompleteTextView)editText;
        } else {
            throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
        }
    }

    public final void setPopupBackground(@NonNull AutoCompleteTextView editText) {
        // This does nothing below API 21 or for box modes other than 2 and 1. setUp must have run
        // first, or a null background is passed.
        if (IS_LOLLIPOP) {
            int boxBackgroundMode = this.textInputLayout.getBoxBackgroundMode();
            if (boxBackgroundMode == 2) {
                editText.setDropDownBackgroundDrawable(this.filledPopupBackground);
            } else if (boxBackgroundMode == 1) {
                editText.setDropDownBackgroundDrawable(this.dropdownStateDrawable);
            }

        }
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public final void attachDropdownListeners(@NonNull AutoCompleteTextView editText) {
        editText.setOnTouchListener(new DropdownTouchListener(this, editText));
        editText.setOnFocusChangeListener(this.focusChangeListener);
        if (IS_LOLLIPOP) {
            editText.setOnDismissListener(new DropdownDismissListener(this));
        }

    }

    /**
     * Long.MAX_VALUE means no dismissal has been recorded. Now minus this value is negative, so
     * hasPassedTapDebounce returns true until a real time is stored.
     */
    public long dismissTimestamp = Long.MAX_VALUE;
    /**
     * While set, the next toggle inside the 300 ms window is dropped and the flag is cleared. An
     * expired window clears the flag without dropping anything.
     */
    public boolean skipNextDropdownToggle = false;
    /**
     * This holds the intended popup state; toggleDropdown reads it after flipping to choose
     * between showDropDown and dismissDropDown.
     */
    public boolean dropdownPopupShowing = false;

    public final void toggleDropdown(@Nullable AutoCompleteTextView editText) {
        if (editText != null) {
            // Clearing a stale flag here means a tap made well after a dismissal is never
            // swallowed.
            if (this.hasPassedTapDebounce()) {
                this.skipNextDropdownToggle = false;
            }

            if (!this.skipNextDropdownToggle) {
                // On API 21 and up, the state flips through setDropdownOpen so the animators run;
                // older releases flip the flag and the end icon view directly.
                if (IS_LOLLIPOP) {
                    this.setDropdownOpen(!this.dropdownPopupShowing);
                } else {
                    this.dropdownPopupShowing = !this.dropdownPopupShowing;
                    this.endIconView.toggle();
                }

                // This acts on the flag's new value: true requests focus and then shows the popup,
                // false dismisses it.
                if (this.dropdownPopupShowing) {
                    editText.requestFocus();
                    editText.showDropDown();
                } else {
                    editText.dismissDropDown();
                }
            } else {
                this.skipNextDropdownToggle = false;
            }

        }
    }

    public final void setDropdownOpen(boolean open) {
        // If open already matches, the method returns at once and restarts nothing. Otherwise,
        // both directions cancel the fade-in and start the fade-out.
        if (this.dropdownPopupShowing != open) {
            this.dropdownPopupShowing = open;
            this.fadeInAnimator.cancel();
            this.fadeOutAnimator.start();
        }

    }

    // True when more than 300 ms have passed since dismissTimestamp, or the clock went backwards.
    public final boolean hasPassedTapDebounce() {
        // For example, dismissTimestamp 1000 with now 1200 gives 200, which is false; at now 1400
        // the gap of 400 gives true.
        long elapsed = System.currentTimeMillis() - this.dismissTimestamp;
        return elapsed < 0L || elapsed > 300L;
    }
}
