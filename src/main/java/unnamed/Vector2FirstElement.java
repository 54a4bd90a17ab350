/*
 * Stateless function that casts its argument to V2 and returns the result of calling _1() on it.
 */
package unnamed;

import fj.F;
import fj.data.vector.V2;


public final class Vector2FirstElement implements F {

  public final static Vector2FirstElement INSTANCE = new Vector2FirstElement();

  public static F getInstance() {
    return INSTANCE;
  }

  @Override
  public Object f(Object v) {
    return ((V2) v)._1();
  }
}
