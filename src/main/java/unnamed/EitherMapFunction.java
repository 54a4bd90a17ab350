/*
 * Function holding an F, which it passes to PTraversal$d.u together with the argument cast to
 * Either.
 */
package unnamed;

import fj.F;
import fj.data.Either;
import fj.data.optic.PTraversal$d;


public final class EitherMapFunction implements F {
  public final F function;

  public EitherMapFunction(F function) {
    this.function = function;
  }

  public static F of(F function) {
    return new EitherMapFunction(function);
  }

  @Override
  public Object f(Object a) {
    return PTraversal$d.u(function, (Either) a);
  }
}
