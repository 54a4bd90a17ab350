/*
 * Stateless singleton, reached through get, that casts its argument to Either and returns whatever
 * PTraversal$d.N yields for it.
 */
package unnamed;

import fj.F;
import fj.data.Either;
import fj.data.optic.PTraversal$d;


public final class EitherOptionalFunction implements F {
  public static final EitherOptionalFunction instance = new EitherOptionalFunction();
  
  public static F get() {
    return instance;
  }
  
  @Override
  public Object f(Object either) {
    return PTraversal$d.N((Either)either);
  }
}
