package unnamed;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.animation.EasingFunction;

/**
 * Mirrored counterpart of the {@code Easing.b.A} easing curve.
 *
 */
public final class ReverseEasingFunction implements EasingFunction
{
	@Override
	public float getInterpolation(float input)
	{
		// Point reflection of the A curve: input and output are both mirrored around 1.
		return 1.0f - Easing.b.A.getInterpolation(1.0f - input);
	}
}
