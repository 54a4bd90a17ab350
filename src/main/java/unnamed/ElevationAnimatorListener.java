/*
 * Interpolates the view's elevation across a ValueAnimator run toward a target chosen by the
 * subclass, and applies the exact target when the run ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

/**
 * ValueAnimator listener that animates the view's elevation from its current value to the
 * target elevation.
 */
public abstract class ElevationAnimatorListener extends AnimatorListenerAdapter
        implements ValueAnimator.AnimatorUpdateListener {

    public float startElevation, endElevation;
    public boolean animating;

    public final ExpandableLayout view;

    public ElevationAnimatorListener(ExpandableLayout view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        // Start and target are captured once, on the first update of each run; onAnimationEnd
        // clears the flag so the next run recaptures them. A null shapeDrawable counts as
        // elevation 0.
        if (!animating) {
            startElevation = view.shapeDrawable == null ? 0f : view.shapeDrawable.getElevation();
            endElevation = computeTargetElevation();
            animating = true;
        }

        // For example, start 2, end 8 and fraction 0.5 give 5, truncated to int when applied.
        float currentElevation =
                startElevation
                        + (endElevation - startElevation) * animation.getAnimatedFraction();
        view.applyElevation((int) currentElevation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.applyElevation((int) endElevation);
        animating = false;
    }

    public abstract float computeTargetElevation();
}
