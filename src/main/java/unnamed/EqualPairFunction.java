/*
 * Holds two Equal instances and one P2, and applying it to another P2 passes keyEqual, the stored
 * pair, valueEqual and the argument to Equal.k.
 */
package unnamed;

import fj.Equal;
import fj.F;
import fj.P2;


public final class EqualPairFunction implements F {
  public final Equal keyEqual;
  public final P2 pair;
  public final Equal valueEqual;

  public EqualPairFunction(Equal keyEqual, P2 pair, Equal valueEqual) {
    this.keyEqual = keyEqual;
    this.pair = pair;
    this.valueEqual = valueEqual;
  }

  public static F of(Equal keyEqual, P2 pair, Equal valueEqual) {
    return new EqualPairFunction(keyEqual, pair, valueEqual);
  }

  @Override
  public Object f(Object p1) {
    return Equal.k(keyEqual, pair, valueEqual, (P2) p1);
  }
}
