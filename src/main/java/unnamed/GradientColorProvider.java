/*
 * Color scheme factory that interpolates two values across the start and end fractions, one
 * falling from 255 toward 0 and one rising from 0 toward 255.
 */
package unnamed;

public final class GradientColorProvider implements ColorSchemeFactory {
    @Override
    public IntRange2 evaluate(float fraction, float startFraction, float endFraction) {
        // Both interpolated ints go to IntRange2.createExclusive in that order.
        return IntRange2.createExclusive(GradientUtil.interpolate(255, 0, startFraction, endFraction, fraction), GradientUtil.interpolate(0, 255, startFraction, endFraction, fraction));
    }
}
