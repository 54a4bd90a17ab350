/*
 * Adapts a Try2 to an F2: each call passes the captured Try2 and both arguments to the static Try
 * helper and returns its result.
 */
package unnamed;

import fj.F2;
import fj.Try;
import fj.function.Try2;

public final class Try2Function implements F2<Object, Object, Object> {

  public final Try2 tryFunction;

  public Try2Function(Try2 tryFunction) {
    this.tryFunction = tryFunction;
  }

  public static F2 create(Try2 tryFunction) {
    return new Try2Function(tryFunction);
  }

  @Override
  public Object f(Object o1, Object o2) {
    return Try.c(tryFunction, o1, o2);
  }
}
