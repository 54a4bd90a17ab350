/*
 * Builds an ArgbColor from two ColorMath.lerp results over the same start-to-end fraction window,
 * one running from 255 to 0 and the other from 0 to 255.
 */
package unnamed;

public final class AlphaGradientFactory implements HsvColorSource {
    @Override // unnamed.HsvColorSource
    public ArgbColor create(float progress, float startFraction, float endFraction) {
        return ArgbColor.exclusiveRange(ColorMath.lerp(255, 0, startFraction, endFraction, progress), ColorMath.lerp(0, 255, startFraction, endFraction, progress));
    }
}
