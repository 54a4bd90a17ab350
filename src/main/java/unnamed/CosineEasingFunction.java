/*
 * Easing curve -0.5*(cos(pi*t)-1), slow at both ends: t=0 gives 0, 0.5 gives 0.5, 1 gives 1.
 */
package unnamed;

import com.github.mikephil.charting.animation.EasingFunction;

public final class CosineEasingFunction implements EasingFunction {
  public CosineEasingFunction() {
  }

  @Override
  public float getInterpolation(float input) {
    return -0.5F * ((float)Math.cos(input * Math.PI) - 1.0F);
  }
}
