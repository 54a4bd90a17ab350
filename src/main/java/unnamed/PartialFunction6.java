/*
 * Holds an F6 and five arguments fixed at construction, and applying it to one value sends the
 * function, arg1 through arg5 and then that value to Function.G.
 */
package unnamed;

import fj.F;
import fj.F6;
import fj.Function;


public final class PartialFunction6 implements F {
  public final F6 function;
  /**
   * The five stored arguments are final and are reused unchanged on every call.
   */
  public final Object arg1;
  public final Object arg2;
  public final Object arg3;
  public final Object arg4;
  public final Object arg5;

  public PartialFunction6(F6 function, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
    this.function = function;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.arg3 = arg3;
    this.arg4 = arg4;
    this.arg5 = arg5;
  }

  public static F of(F6 function, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
    return new PartialFunction6(function, arg1, arg2, arg3, arg4, arg5);
  }

  @Override
  public Object f(Object a) {
    // The applied value always goes last, after the five stored arguments.
    return Function.G(function, arg1, arg2, arg3, arg4, arg5, a);
  }
}
