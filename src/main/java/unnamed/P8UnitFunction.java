/*
 * Holds a P8 and, when applied to a Unit, returns P8$i.h(p8, unit), which exposes that call as an
 * F.
 */
package unnamed;

import fj.F;
import fj.P8;
import fj.P8$i;
import fj.Unit;

public final class P8UnitFunction implements F {
  public final P8 p8;

  public P8UnitFunction(final P8 p8) {
    this.p8 = p8;
  }

  public static F of(final P8 p8) {
    return new P8UnitFunction(p8);
  }

  @Override
  public Object f(final Object unit) {
    return P8$i.h(p8, (Unit) unit);
  }
}
