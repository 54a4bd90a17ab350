/*
 * Stateless shared function object, reached through get, that casts its argument to Array and
 * returns whatever Java.g gives for it.
 */
package unnamed;

import fj.F;
import fj.data.Array;
import fj.data.Java;


public final class ArrayToListFunction2 implements F {
  public static final ArrayToListFunction2 instance = new ArrayToListFunction2();
  
  public static F get() {
    return instance;
  }
  
  @Override
  public Object f(Object array) {
    return Java.g((Array)array);
  }
}
