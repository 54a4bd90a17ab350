/*
 * Stateless shared function that turns a Try1 argument into an F through Conversions.Try_F; other
 * input throws ClassCastException.
 */
package unnamed;

import fj.F;
import fj.data.Conversions;
import fj.function.Try1;

public final class TryFunction implements F {
  public static final TryFunction INSTANCE = new TryFunction();

  public TryFunction() {
  }

  public static F getInstance() {
    return INSTANCE;
  }

  @Override
  public Object f(Object o) {
    return Conversions.Try_F((Try1) o);
  }
}
