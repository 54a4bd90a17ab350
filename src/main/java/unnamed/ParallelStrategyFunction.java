/*
 * A function that casts its argument to P1 and returns Strategy.b applied to the captured
 * CompletionService and that P1.
 */
package unnamed;

import fj.F;
import fj.P1;
import fj.control.parallel.Strategy;

import java.util.concurrent.CompletionService;

public final class ParallelStrategyFunction implements F {
  public final CompletionService service;

  public ParallelStrategyFunction(final CompletionService service) {
    this.service = service;
  }

  public static F create(final CompletionService service) {
    return new ParallelStrategyFunction(service);
  }

  @Override
  public Object f(Object value) {
    // An argument that is not a P1 throws ClassCastException before Strategy.b is reached.
    return Strategy.b(this.service, (P1)value);
  }
}
