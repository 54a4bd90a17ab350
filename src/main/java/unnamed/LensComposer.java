/*
 * A function that passes its three captured functions and then the call's argument, in that order,
 * to PLens$g.j and returns its result.
 */
package unnamed;

import fj.F;
import fj.data.optic.PLens$g;

public final class LensComposer implements F {
  public final F first;
  public final F second;
  public final F third;

  public LensComposer(final F first, final F second, final F third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  public static F create(final F first, final F second, final F third) {
    return new LensComposer(first, second, third);
  }

  @Override
  public Object f(Object value) {
    return PLens$g.j(this.first, this.second, this.third, value);
  }
}
