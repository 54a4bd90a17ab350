/*
 * Quadratic ease-in-out curve mapping 0 to 0, 0.5 to 0.5 and 1 to 1, slow at both ends.
 */
package unnamed;

import com.github.mikephil.charting.animation.EasingFunction;

public final class EaseInOutQuadEasing implements EasingFunction {
    @Override // com.github.mikephil.charting.animation.EasingFunction
    public float getInterpolation(float input) {
        float scaled = input / 0.5f;
        if (scaled < 1.0f) {
            return scaled * 0.5f * scaled;
        }
        // Example: input 0.75 gives scaled 1.5, shifted 0.5, then ((0.5 - 2) * 0.5 - 1) * -0.5 =
        // 0.875.
        float shifted = scaled - 1.0f;
        return (((shifted - 2.0f) * shifted) - 1.0f) * (-0.5f);
    }
}
