/*
 * A function that forwards the captured getter, setter and target, plus the call's argument last,
 * to Optional$a.F and returns its result.
 */
package unnamed;

import fj.F;
import fj.data.optic.Optional$a;

public final class OptionalModifier implements F {
  public final F getter;
  public final F setter;
  public final Object target;

  public OptionalModifier(final F getter, final F setter, final Object target) {
    this.getter = getter;
    this.setter = setter;
    this.target = target;
  }

  /**
   * Static factory that returns the modifier typed as F.
   */
  public static F create(final F getter, final F setter, final Object target) {
    return new OptionalModifier(getter, setter, target);
  }

  @Override
  public Object f(Object value) {
    return Optional$a.F(this.getter, this.setter, this.target, value);
  }
}
