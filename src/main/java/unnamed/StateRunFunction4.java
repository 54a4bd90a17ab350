/*
 * Captures a function and, on each application to a value s, returns State.i called with that
 * function and s; of() only calls the constructor.
 */
package unnamed;

import fj.F;
import fj.data.State;

public final class StateRunFunction4 implements F<Object, Object> {
  public final F<Object, Object> function;

  public StateRunFunction4(F<Object, Object> function) {
    this.function = function;
  }

  public static F<Object, Object> of(F<Object, Object> function) {
    return new StateRunFunction4(function);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Object f(final Object s) {
    return State.i((F<Object, Object>) function, s);
  }
}
