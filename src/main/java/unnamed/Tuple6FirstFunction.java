/*
 * Shared stateless function that returns the first element of a P6 argument; an argument of
 * another type throws ClassCastException.
 */
package unnamed;

import fj.F;
import fj.P6;

public final class Tuple6FirstFunction implements F<Object, Object> {
  public static final Tuple6FirstFunction instance = new Tuple6FirstFunction();

  public static F<Object, Object> getInstance() {
    return instance;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Object f(Object arg) {
    return ((P6<Object, Object, Object, Object, Object, Object>) arg)._1();
  }
}
