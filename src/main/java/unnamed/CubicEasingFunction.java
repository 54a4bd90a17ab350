/*
 * Eases progress by cubing it, so motion starts slowly and speeds up; for example, 0.5 maps to
 * 0.125, and 0 and 1 map to themselves.
 */
package unnamed;

import com.github.mikephil.charting.animation.EasingFunction;

public final class CubicEasingFunction implements EasingFunction {
    @Override // com.github.mikephil.charting.animation.EasingFunction
    public float getInterpolation(float f) {
        return f * f * f;
    }
}
