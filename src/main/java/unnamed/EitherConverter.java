/*
 * A shared, stateless function that casts its argument to Either and returns Conversions.p applied
 * to it.
 */
package unnamed;

import fj.F;
import fj.data.Conversions;
import fj.data.Either;

public final class EitherConverter implements F {
  public static final EitherConverter instance = new EitherConverter();

  public static F get() {
    return instance;
  }

  @Override
  public Object f(Object value) {
    return Conversions.p((Either)value);
  }
}
