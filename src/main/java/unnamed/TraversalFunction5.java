/*
 * Holds an F5 and four arguments fixed at construction, and applying it passes the function, arg1
 * through arg4 and then the applied value to PTraversal.f.
 */
package unnamed;

import fj.F;
import fj.F5;
import fj.data.optic.PTraversal;


public final class TraversalFunction5 implements F {
  public final F5 function;
  public final Object arg1;
  public final Object arg2;
  public final Object arg3;
  public final Object arg4;

  public TraversalFunction5(F5 function, Object arg1, Object arg2, Object arg3, Object arg4) {
    this.function = function;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.arg3 = arg3;
    this.arg4 = arg4;
  }

  public static F of(F5 function, Object arg1, Object arg2, Object arg3, Object arg4) {
    return new TraversalFunction5(function, arg1, arg2, arg3, arg4);
  }

  @Override
  public Object f(Object s) {
    // The stored arguments are final and reused unchanged, so one instance gives the same call for
    // the same input.
    return PTraversal.f(function, arg1, arg2, arg3, arg4, s);
  }
}
