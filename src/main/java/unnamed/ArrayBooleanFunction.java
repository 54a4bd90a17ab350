/*
 * Function that keeps a boolean and, when applied, passes it and the argument cast to Array to
 * Java.b.
 */
package unnamed;

import fj.F;
import fj.data.Array;
import fj.data.Java;


public final class ArrayBooleanFunction implements F {
  public final boolean flag;

  public ArrayBooleanFunction(final boolean flag) {
    this.flag = flag;
  }

  public static F of(final boolean flag) {
    return new ArrayBooleanFunction(flag);
  }

  @Override
  public Object f(Object a) {
    return Java.b(flag, (Array) a);
  }
}
