/*
 * Wraps one F. Each call passes that F and the incoming value, in that order, to F1Functions.n and
 * returns the result.
 */
package unnamed;

import fj.F;
import fj.F1Functions;


public final class PartialApplyFunction2 implements F {
  public final F function;
  
  public PartialApplyFunction2(F function) {
    this.function = function;
  }
  
  public static F create(F function) {
    return new PartialApplyFunction2(function);
  }
  
  @Override
  public Object f(Object value) {
    return F1Functions.n(function, value);
  }
}
