/*
 * Stateless shared instance that casts its argument to List and returns the result of Java.I on
 * it.
 */
package unnamed;

import fj.F;
import fj.data.Java;
import fj.data.List;


public final class ListToArrayListFunction implements F {
  public static final ListToArrayListFunction instance = new ListToArrayListFunction();
  
  public static F get() {
    return instance;
  }
  
  @Override
  public Object f(Object list) {
    return Java.I((List)list);
  }
}
