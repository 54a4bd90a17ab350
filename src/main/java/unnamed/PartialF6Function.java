/*
 * F5 built from an F6 and one fixed argument. Each five-argument call passes the F6, the stored
 * argument, then a to e in order, to F6Functions.a.
 */
package unnamed;

import fj.F5;
import fj.F6;
import fj.F6Functions;


public final class PartialF6Function implements F5 {
  public final F6 function;
  
  public final Object arg;
  
  public PartialF6Function(F6 function, Object arg) {
    this.function = function;
    this.arg = arg;
  }
  
  public static F5 create(F6 function, Object arg) {
    return new PartialF6Function(function, arg);
  }
  
  @Override
  public Object f(Object a, Object b, Object c, Object d, Object e) {
    return F6Functions.a(this.function, this.arg, a, b, c, d, e);
  }
}
