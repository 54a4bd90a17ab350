/*
 * Builds an ArgbColor from hue, saturation and value through ColorMath.toColor and ArgbColor.of.
 */
package unnamed;

public final class HsvColorFactory implements HsvColorSource {
    public HsvColorFactory() {
    }

    @Override
    public ArgbColor create(float hue, float saturation, float value) {
        return ArgbColor.of(ColorMath.toColor(255, 0, saturation, value, hue), 255);
    }
}
