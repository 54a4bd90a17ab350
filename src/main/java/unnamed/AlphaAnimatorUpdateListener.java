/*
 * Copies each animation frame's value from a ValueAnimator onto the alpha of the held view, so the
 * animator drives a fade.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

public class AlphaAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedViewHolder holder;

    public AlphaAnimatorUpdateListener(final AnimatedViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Applies the animated value as the view's alpha
     */
    @Override
    public void onAnimationUpdate(@NonNull final ValueAnimator animator) {
        // The cast assumes the animator produces Float values; an animator of another value type
        // would throw ClassCastException here.
        final float alphaAnimationValue = (Float) animator.getAnimatedValue();
        holder.view.setAlpha(alphaAnimationValue);
    }
}
