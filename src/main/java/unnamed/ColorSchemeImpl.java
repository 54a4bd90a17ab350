/*
 * Returns an exclusive range ending at 255 that starts at GradientUtil.lerp of 255, 0, both
 * factors and baseColor.
 */
package unnamed;

public final class ColorSchemeImpl implements ColorSchemeFactory {
    @Override
    public IntRange2 evaluate(float baseColor, float startFactor, float endFactor) {
        return IntRange2.createExclusive(GradientUtil.lerp(255, 0, startFactor, endFactor, baseColor), 255);
    }
}
