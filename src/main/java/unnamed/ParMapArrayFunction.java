/*
 * Takes a function F and returns strategy.parMapArray of it, binding that call to the Strategy
 * given at construction.
 */
package unnamed;

import fj.F;
import fj.control.parallel.Strategy;

public final class ParMapArrayFunction implements F {
  public final Strategy strategy;

  public ParMapArrayFunction(Strategy strategy) {
    this.strategy = strategy;
  }

  public static F of(Strategy strategy) {
    return new ParMapArrayFunction(strategy);
  }

  @Override
  public Object f(Object o) {
    return strategy.parMapArray((F) o);
  }
}
