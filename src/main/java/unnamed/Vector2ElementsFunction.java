/*
 * Stateless function that casts its argument to V2 and returns the result of PTraversal$d.M on it.
 */
package unnamed;

import fj.F;
import fj.data.optic.PTraversal$d;
import fj.data.vector.V2;


public final class Vector2ElementsFunction implements F {
  public static final Vector2ElementsFunction INSTANCE = new Vector2ElementsFunction();

  public static F getInstance() {
    return INSTANCE;
  }

  @Override
  public Object f(Object v) {
    return PTraversal$d.M((V2) v);
  }
}
