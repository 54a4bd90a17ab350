/*
 * Function holding an F, which it passes to F1Functions.p together with the argument it is applied
 * to.
 */
package unnamed;

import fj.F;
import fj.F1Functions;


public final class PartialApplyFunction3 implements F {
  public final F function;

  public PartialApplyFunction3(final F function) {
    this.function = function;
  }

  public static F of(final F function) {
    return new PartialApplyFunction3(function);
  }

  @Override
  public Object f(Object a) {
    return F1Functions.p(function, a);
  }
}
