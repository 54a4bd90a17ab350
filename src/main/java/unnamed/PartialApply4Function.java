/*
 * Holds an F7 and three arguments set once in the constructor. Each call forwards the F7, the
 * three arguments in field order and the new argument u to Function.P, returning its result
 * unchanged.
 */
package unnamed;

import fj.F;
import fj.F7;
import fj.Function;


public final class PartialApply4Function implements F {
  public final F7 function;
  
  public final Object first;
  
  public final Object second;
  
  public final Object third;
  
  public PartialApply4Function(F7 function, Object first, Object second, Object third) {
    this.function = function;
    this.first = first;
    this.second = second;
    this.third = third;
  }
  
  public static F create(F7 function, Object first, Object second, Object third) {
    return new PartialApply4Function(function, first, second, third);
  }
  
  @Override
  public Object f(Object u) {
    return Function.P(this.function, this.first, this.second, this.third, u);
  }
}
