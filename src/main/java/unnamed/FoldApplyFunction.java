/*
 * Function that passes the stored function and its argument s to Fold.a, returning that call's
 * result unchanged.
 */
package unnamed;

import fj.F;
import fj.data.optic.Fold;

public final class FoldApplyFunction implements F {
  public final F function;

  public FoldApplyFunction(F s) {
    function = s;
  }

  public static F of(F s) {
    return new FoldApplyFunction(s);
  }

  @Override
  public Object f(Object s) {
    return Fold.a(function, s);
  }
}
