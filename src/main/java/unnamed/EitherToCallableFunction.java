/*
 * Shared stateless function that turns a P1 into a Callable through Callables.fromEither;
 * getInstance always returns the same instance.
 */
package unnamed;

import fj.F;
import fj.P1;
import fj.control.parallel.Callables;

import java.util.concurrent.Callable;

public final class EitherToCallableFunction implements F<P1, Callable> {

  public static final EitherToCallableFunction instance = new EitherToCallableFunction();

  public static F<P1, Callable> getInstance() {
    return instance;
  }

  @Override
  public Callable f(P1 either) {
    return Callables.fromEither(either);
  }
}
