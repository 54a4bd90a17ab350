package unnamed;

import com.github.mikephil.charting.animation.EasingFunction;

/**
 * Ease-out sine curve: 1 minus cos(t times pi/2).
 */
public final class EaseOutSineInterpolator implements EasingFunction
{

    /**
     * @param t the normalized time (usually a value between 0.0 and 1.0)
     * @return the mapped time. This value should usually be between 0.0 and 1.0.
     */
    @Override
    public float getInterpolation(float t)
    {
        // For example, t = 0 gives 0, t = 0.5 gives about 0.293, and t = 1 gives 1.
        return (float) (-(float) Math.cos(t * (Math.PI / 2)) + 1);
    }

}
