/*
 * A function that casts its argument to List and returns Conversions.z applied to the captured P1
 * and that list.
 */
package unnamed;

import fj.F;
import fj.P1;
import fj.data.Conversions;
import fj.data.List;

public final class ListConverter implements F {
  public final P1 supplier;

  public ListConverter(final P1 supplier) {
    this.supplier = supplier;
  }

  public static F create(final P1 supplier) {
    return new ListConverter(supplier);
  }

  @Override
  public Object f(Object value) {
    return Conversions.z(this.supplier, (List)value);
  }
}
