package unnamed;

import androidx.annotation.RequiresApi;

/**
 * Creates an ArgbColor from three float components.
 */
@RequiresApi(21)
public interface HsvColorSource {
    /**
     * Arguments come in hue, saturation, value order, and implementations define their ranges.
     */
    ArgbColor create(float hue, float saturation, float value);
}
