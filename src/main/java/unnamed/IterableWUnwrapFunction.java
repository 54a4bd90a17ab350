/*
 * Stateless function that casts its argument to IterableW and returns the result of IterableW.b on
 * it.
 */
package unnamed;

import fj.F;
import fj.data.IterableW;


public final class IterableWUnwrapFunction implements F {
  public static final IterableWUnwrapFunction INSTANCE = new IterableWUnwrapFunction();

  public static F getInstance() {
    return INSTANCE;
  }

  @Override
  public Object f(Object p) {
    return IterableW.b((IterableW) p);
  }
}
