/*
 * Holds an F and five arguments fixed at construction, and applying it to one value sends the
 * function, arg1 through arg5 and then that value to Function.g0.
 */
package unnamed;

import fj.F;
import fj.Function;


public final class PartialFunction7 implements F {
  /**
   * The stored function is typed as the one-argument F, not as a multi-argument interface.
   */
  public final F function;
  public final Object arg1;
  public final Object arg2;
  public final Object arg3;
  public final Object arg4;
  public final Object arg5;

  public PartialFunction7(F function, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
    this.function = function;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.arg3 = arg3;
    this.arg4 = arg4;
    this.arg5 = arg5;
  }

  public static F of(F function, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
    return new PartialFunction7(function, arg1, arg2, arg3, arg4, arg5);
  }

  @Override
  public Object f(Object a) {
    // The applied value always goes last, after the five stored arguments.
    return Function.g0(function, arg1, arg2, arg3, arg4, arg5, a);
  }
}
