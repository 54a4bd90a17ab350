/*
 * Stateless function that casts its argument to V5 and returns the result of calling p() on it.
 */
package unnamed;

import fj.F;
import fj.data.vector.V5;


public final class Vector5ElementFunction implements F {

  public final static Vector5ElementFunction INSTANCE = new Vector5ElementFunction();

  public static F getInstance() {
    return INSTANCE;
  }

  @Override
  public Object f(Object v) {
    return ((V5) v).p();
  }
}
