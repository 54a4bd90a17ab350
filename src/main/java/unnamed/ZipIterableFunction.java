/*
 * Wraps an F2. Each call casts both arguments to Iterable and passes the F2 and the two, in order,
 * to F2Functions.t.
 */
package unnamed;

import fj.F2;
import fj.F2Functions;


public final class ZipIterableFunction implements F2 {
  public final F2 function;
  
  public ZipIterableFunction(F2 function) {
    this.function = function;
  }
  
  public static F2 create(F2 function) {
    return new ZipIterableFunction(function);
  }
  
  @Override
  public Object f(Object iterable1, Object iterable2) {
    return F2Functions.t(function, (Iterable)iterable1, (Iterable)iterable2);
  }
}
