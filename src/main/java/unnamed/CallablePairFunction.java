/*
 * Two-argument function that casts both arguments to Callable, passes them with the stored F to
 * Callables.j, and returns that call's result.
 */
package unnamed;

import fj.F;
import fj.F2;
import fj.control.parallel.Callables;

import java.util.concurrent.Callable;

public final class CallablePairFunction implements F2 {
  public final F function;

  public CallablePairFunction(F function) {
    this.function = function;
  }

  public static F2 of(F function) {
    return new CallablePairFunction(function);
  }

  @Override
  public Object f(Object o, Object o2) {
    return Callables.j(function, (Callable)o, (Callable)o2);
  }
}
