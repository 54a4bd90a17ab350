package unnamed;

import com.github.mikephil.charting.animation.EasingFunction;

/**
 * Ease-out quartic curve: 1 minus (t minus 1) to the fourth power.
 */
public final class EaseOutQuartInterpolator implements EasingFunction
{

    /**
     * @param t the normalized time (usually a value between 0.0 and 1.0)
     * @return the mapped time. This value should usually be between 0.0 and 1.0.
     */
    @Override
    public float getInterpolation(float t)
    {
        // For example, t = 0 gives 0, t = 0.5 gives 0.9375, and t = 1 gives 1.
        return -((t -= 1) * t * t * t - 1);
    }

}
