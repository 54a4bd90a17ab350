/*
 * Two-argument function holding an F, which it passes with the list and the Either to List.a0 when
 * applied.
 */
package unnamed;

import fj.F;
import fj.F2;
import fj.data.Either;
import fj.data.List;


public final class EitherFoldFunction implements F2 {
  public final F function;

  public EitherFoldFunction(F function) {
    this.function = function;
  }

  public static F2 of(F function) {
    return new EitherFoldFunction(function);
  }

  @Override
  public Object f(Object list, Object either) {
    return List.a0(function, list, (Either) either);
  }
}
