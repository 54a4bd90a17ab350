package unnamed;

import fj.F;
import fj.F2;
import fj.Function;


/**
 * Flips the argument order of a binary function.
 */
public final class FlipFunction implements F {
  public final static FlipFunction INSTANCE = new FlipFunction();

  public static F getInstance() {
    return INSTANCE;
  }

  @Override
  public Object f(Object a) {
    // The argument must be an F2. The result is whatever Function.flip returns for it.
    return Function.flip((F2) a);
  }
}
