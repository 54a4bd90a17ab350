/*
 * Adapts a TryEffect7 to the seven-argument F7 by forwarding the effect and all seven arguments,
 * in order, to TryEffect.i and returning its result.
 */
package unnamed;

import fj.F7;
import fj.TryEffect;
import fj.function.TryEffect7;

public final class TryEffect7Function implements F7 {
  public final TryEffect7 effect;

  public TryEffect7Function(final TryEffect7 effect) {
    this.effect = effect;
  }

  public static F7 of(final TryEffect7 effect) {
    return new TryEffect7Function(effect);
  }

  /**
   * Arguments reach TryEffect.i uncast.
   */
  @Override
  public Object f(final Object a, final Object b, final Object c, final Object d, final Object e, final Object f,
             final Object g) {
    return TryEffect.i(effect, a, b, c, d, e, f, g);
  }
}
