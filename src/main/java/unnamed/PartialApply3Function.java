/*
 * Stores an F and two leading arguments. Each call passes the function, both stored arguments and
 * the new argument z, in that order, to Function.o0 and returns its result.
 */
package unnamed;

import fj.F;
import fj.Function;


public final class PartialApply3Function implements F {
  public final F function;
  
  public final Object first;
  
  public final Object second;
  
  public PartialApply3Function(F function, Object first, Object second) {
    this.function = function;
    this.first = first;
    this.second = second;
  }
  
  public static F create(F function, Object first, Object second) {
    return new PartialApply3Function(function, first, second);
  }
  
  @Override
  public Object f(Object z) {
    return Function.o0(this.function, this.first, this.second, z);
  }
}
