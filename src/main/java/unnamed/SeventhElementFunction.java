/*
 * Stateless shared instance that casts its argument to V7 and returns its _7 element.
 */
package unnamed;

import fj.F;
import fj.data.vector.V7;


public final class SeventhElementFunction implements F {
  public static final SeventhElementFunction instance = new SeventhElementFunction();
  
  public static F get() {
    return instance;
  }
  
  @Override
  public Object f(Object v7) {
    return ((V7)v7)._7();
  }
}
