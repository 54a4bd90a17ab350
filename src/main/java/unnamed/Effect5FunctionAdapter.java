/*
 * Holds one Effect5, and each five-argument call passes that effect and the five arguments, in
 * order, to Effect.h, returning its result.
 */
package unnamed;

import fj.Effect;
import fj.F5;
import fj.function.Effect5;


/**
 * Adapts an Effect5 to an F5.
 */
public final class Effect5FunctionAdapter implements F5 {
  public final Effect5 effect;

  public Effect5FunctionAdapter(final Effect5 effect) {
    this.effect = effect;
  }

  public static F5 of(final Effect5 effect) {
    return new Effect5FunctionAdapter(effect);
  }

  @Override
  public Object f(Object a, Object b, Object c, Object d, Object e) {
    return Effect.h(effect, a, b, c, d, e);
  }
}
