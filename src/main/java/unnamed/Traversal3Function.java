/*
 * Holds an F3 and two arguments fixed at construction, and applying it passes the function, arg1,
 * arg2 and the applied value to PTraversal$e.N.
 */
package unnamed;

import fj.F;
import fj.F3;
import fj.data.optic.PTraversal$e;


public final class Traversal3Function implements F {
  public final F3 function;
  public final Object arg1;
  public final Object arg2;

  public Traversal3Function(F3 function, Object arg1, Object arg2) {
    this.function = function;
    this.arg1 = arg1;
    this.arg2 = arg2;
  }

  public static F of(F3 function, Object arg1, Object arg2) {
    return new Traversal3Function(function, arg1, arg2);
  }

  @Override
  public Object f(Object a) {
    // The applied value always goes last and is passed uncast.
    return PTraversal$e.N(function, arg1, arg2, a);
  }
}
