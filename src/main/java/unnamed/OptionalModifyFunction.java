/*
 * Closure over a getter, a setter and a target object; applying it to a value calls Optional$a.T
 * with those three plus the value and returns the result.
 */
package unnamed;

import fj.F;
import fj.data.optic.Optional$a;

public final class OptionalModifyFunction implements F {
  public final F getter;
  public final F setter;
  public final Object target;

  public OptionalModifyFunction(F getter, F setter, Object target) {
    this.getter = getter;
    this.setter = setter;
    this.target = target;
  }

  public static F of(F getter, F setter, Object target) {
    return new OptionalModifyFunction(getter, setter, target);
  }

  @Override
  public Object f(Object o) {
    return Optional$a.T(getter, setter, target, o);
  }
}
