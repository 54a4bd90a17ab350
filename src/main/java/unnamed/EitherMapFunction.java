package unnamed;

import fj.F;
import fj.data.Either;
import fj.data.optic.PTraversal$d;

import java.lang.invoke.LambdaForm$Hidden;

public final class EitherMapFunction implements F {
  public final F function;

  public EitherMapFunction(F function) {
    this.function = function;
  }

  public static F of(F function) {
    return new EitherMapFunction(function);
  }

  @Override
  @LambdaForm$Hidden
  public Object f(Object a) {
    // The captured function goes first, and the argument, cast to Either, goes second.
    return PTraversal$d.u(function, (Either) a);
  }
}
