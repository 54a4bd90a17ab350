/*
 * Holds a value and, when applied to a P1, returns Stream.L(value, p1), so the P1 can be supplied
 * later.
 */
package unnamed;

import fj.F;
import fj.P1;
import fj.data.Stream;

public final class StreamConsFunction implements F {
  public final Object value;

  public StreamConsFunction(final Object value) {
    this.value = value;
  }

  public static F of(final Object value) {
    return new StreamConsFunction(value);
  }

  @Override
  public Object f(final Object lazy) {
    return Stream.L(value, (P1) lazy);
  }
}
