/*
 * Stateless shared instance that casts its argument to F and returns Function.uncurryF6 applied to
 * it.
 */
package unnamed;

import fj.F;
import fj.Function;


public final class UncurryF6Function implements F {
  public static final UncurryF6Function instance = new UncurryF6Function();
  
  public static F get() {
    return instance;
  }
  
  @Override
  public Object f(Object function) {
    return Function.uncurryF6((F)function);
  }
}
