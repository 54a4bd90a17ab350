/*
 * Zero-argument function that passes the stored Callable to Promise.k each time f() runs and
 * returns that result.
 */
package unnamed;

import fj.F0;
import fj.control.parallel.Promise;

import java.util.concurrent.Callable;

public final class PromiseCallableFunction implements F0 {
  public final Callable callable;

  public PromiseCallableFunction(Callable callable) {
    this.callable = callable;
  }

  public static F0 of(Callable callable) {
    return new PromiseCallableFunction(callable);
  }

  @Override
  public Object f() {
    return Promise.k(callable);
  }
}
