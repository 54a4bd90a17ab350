/*
 * A function form of PLens.get: each call returns the captured lens's get of its argument.
 */
package unnamed;

import fj.F;
import fj.data.optic.PLens;

public final class LensGetter implements F {
  public final PLens lens;

  public LensGetter(final PLens lens) {
    this.lens = lens;
  }

  public static F create(final PLens lens) {
    return new LensGetter(lens);
  }

  @Override
  public Object f(Object value) {
    return this.lens.get(value);
  }
}
