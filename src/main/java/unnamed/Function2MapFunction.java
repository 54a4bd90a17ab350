/*
 * Two-argument function holding an F2 and an F, which it passes to F2Functions.c together with
 * both arguments, in order.
 */
package unnamed;

import fj.F;
import fj.F2;
import fj.F2Functions;


public final class Function2MapFunction implements F2 {
  public final F2 function2;
  public final F function;

  public Function2MapFunction(F2 function2, F function) {
    this.function2 = function2;
    this.function = function;
  }

  public static F2 of(F2 function2, F function) {
    return new Function2MapFunction(function2, function);
  }

  @Override
  public Object f(Object a, Object b) {
    return F2Functions.c(function2, function, a, b);
  }
}
