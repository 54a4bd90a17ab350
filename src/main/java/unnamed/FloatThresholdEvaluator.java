/*
 * Interpolates linearly through FloatEvaluator but snaps any result below 0.1 to 0; for example,
 * start 0, end 1 and fraction 0.05 give 0.05, which is returned as 0.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public class FloatThresholdEvaluator implements TypeEvaluator<Float> {
    public FloatEvaluator delegate = new FloatEvaluator();

    public FloatThresholdEvaluator(ExpandableLayout expandableLayout) {
        // the layout argument is not used
    }

    @Override // android.animation.TypeEvaluator
    public Float evaluate(float f, Float f2, Float f3) {
        float floatValue = this.delegate.evaluate(f, f2, f3).floatValue();
        // Negative results also fall below the threshold and become 0.
        return Float.valueOf(floatValue < 0.1f ? 0.0f : floatValue);
    }
}
