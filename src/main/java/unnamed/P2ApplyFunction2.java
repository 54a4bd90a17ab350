/*
 * Wraps a P2 as a one-argument function whose application passes the argument to the pair's i
 * method.
 */
package unnamed;

import fj.F;
import fj.P2;

public final class P2ApplyFunction2 implements F<Object, Object> {
  public final P2 pair;

  public P2ApplyFunction2(P2 pair) {
    this.pair = pair;
  }

  public static F<Object, Object> ofPair(P2 pair) {
    return new P2ApplyFunction2(pair);
  }

  @Override
  public Object f(Object arg) {
    return pair.i(arg);
  }
}
