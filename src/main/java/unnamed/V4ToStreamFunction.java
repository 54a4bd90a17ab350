/*
 * Stateless shared instance that casts its argument to V4 and returns the result of its toStream.
 */
package unnamed;

import fj.F;
import fj.data.vector.V4;


public final class V4ToStreamFunction implements F {
  public static final V4ToStreamFunction instance = new V4ToStreamFunction();
  
  public static F get() {
    return instance;
  }
  
  @Override
  public Object f(Object v4) {
    return ((V4)v4).toStream();
  }
}
