/*
 * A shared function that calls Optional.s on its argument for its effect, then returns that same
 * argument.
 */
package unnamed;

import fj.F;
import fj.data.optic.Optional;

public final class OptionalUpdater implements F {
  public static final OptionalUpdater instance = new OptionalUpdater();

  public static F get() {
    return instance;
  }

  @Override
  public Object f(Object value) {
    Optional.s(value);
    return value;
  }
}
