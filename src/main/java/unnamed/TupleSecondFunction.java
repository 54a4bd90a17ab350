/*
 * Shared stateless function that returns the second element of a P3 argument; other argument types
 * throw ClassCastException.
 */
package unnamed;

import fj.F;
import fj.P3;

public final class TupleSecondFunction implements F<Object, Object> {
  public static final TupleSecondFunction instance = new TupleSecondFunction();

  public static F<Object, Object> getInstance() {
    return instance;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Object f(Object arg) {
    return ((P3<Object, Object, Object>) arg)._2();
  }
}
