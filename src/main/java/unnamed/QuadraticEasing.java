/*
 * Ease-in curve that squares its input, so 0.5 maps to 0.25.
 */
package unnamed;

import com.github.mikephil.charting.animation.EasingFunction;

/**
 * Quadratic ease-in easing function.
 */
public final class QuadraticEasing implements EasingFunction {
    @Override
    public float getInterpolation(float input) {
        return input * input;
    }
}
