/*
 * Adapts a six-argument TryEffect6 into an F6 by passing the stored effect and all six arguments,
 * in order, to TryEffect.h and returning that result.
 */
package unnamed;

import fj.F6;
import fj.TryEffect;
import fj.function.TryEffect6;

public final class TryEffect6Function implements F6 {
  public final TryEffect6 effect;

  public TryEffect6Function(TryEffect6 effect) {
    this.effect = effect;
  }

  public static F6 of(TryEffect6 effect) {
    return new TryEffect6Function(effect);
  }

  @Override
  public Object f(Object object, Object object2, Object object3, Object object4, Object object5, Object object6) {
    return TryEffect.h(effect, object, object2, object3, object4, object5, object6);
  }
}
