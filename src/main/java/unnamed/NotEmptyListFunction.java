/*
 * Stateless shared instance that casts its argument to List and returns a boxed Boolean of its
 * isNotEmpty.
 */
package unnamed;

import fj.F;
import fj.data.List;


public final class NotEmptyListFunction implements F {
  public static final NotEmptyListFunction instance = new NotEmptyListFunction();
  
  public static F get() {
    return instance;
  }
  
  @Override
  public Object f(Object a) {
    return Boolean.valueOf(((List)a).isNotEmpty());
  }
}
