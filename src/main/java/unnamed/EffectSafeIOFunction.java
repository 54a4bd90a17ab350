/*
 * Stateless shared function that converts an Effect0 argument into a SafeIO via
 * Conversions.Effect_SafeIO; other input throws ClassCastException.
 */
package unnamed;

import fj.F;
import fj.data.Conversions;
import fj.function.Effect0;

public final class EffectSafeIOFunction implements F {
  public static final EffectSafeIOFunction INSTANCE = new EffectSafeIOFunction();

  public EffectSafeIOFunction() {
  }

  public static F getInstance() {
    return INSTANCE;
  }

  @Override
  public Object f(Object o) {
    return Conversions.Effect_SafeIO((Effect0) o);
  }
}
