/*
 * Sets up a view's elevation behaviour on API 21 and up. One method reads a state list animator
 * from XML attributes, one builds an elevation animator in code, and one makes the outline follow
 * the view's bounds. Each method acts directly on the view passed in, and none depends on the
 * others.
 */
package unnamed;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.google.android.material.R;
import com.google.android.material.internal.ThemeEnforcement;

@RequiresApi(21)
public abstract class AppBarElevationHelper {
    // android.R.attr.stateListAnimator
    public static final int[] STATE_LIST_ANIMATOR_ATTRS = {16843848};

    /**
     * The attribute array has one entry, so index 0 is that attribute; when it is absent the view
     * keeps its current animator.
     */
    public static void loadStateListAnimator(@NonNull View view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = view.getContext();
        TypedArray obtainStyledAttributes = ThemeEnforcement.obtainStyledAttributes(context, attrs, STATE_LIST_ANIMATOR_ATTRS, defStyleAttr, defStyleRes);
        try {
            if (obtainStyledAttributes.hasValue(0)) {
                view.setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, obtainStyledAttributes.getResourceId(0, 0)));
            }
        } finally {
            // Recycling in finally releases the TypedArray even when inflating the animator
            // throws.
            obtainStyledAttributes.recycle();
        }
    }

    // 16842766 is android.R.attr.enabled
    public static void applyElevationState(@NonNull View view, float elevation) {
        int integer = view.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);
        StateListAnimator stateListAnimator = new StateListAnimator();
        // States match in the order added, so liftable-but-not-lifted must precede plain enabled
        // or it would never win; the final empty spec catches the rest, such as a disabled view,
        // and drops to zero at once.
        stateListAnimator.addState(new int[]{16842766, R.attr.state_liftable, -R.attr.state_lifted}, ObjectAnimator.ofFloat(view, "elevation", new float[]{0.0f}).setDuration(integer));
        stateListAnimator.addState(new int[]{16842766}, ObjectAnimator.ofFloat(view, "elevation", new float[]{elevation}).setDuration(integer));
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(view, "elevation", new float[]{0.0f}).setDuration(0));
        view.setStateListAnimator(stateListAnimator);
    }

    public static void applyBoundsOutline(@NonNull View view) {
        view.setOutlineProvider(ViewOutlineProvider.BOUNDS);
    }
}
