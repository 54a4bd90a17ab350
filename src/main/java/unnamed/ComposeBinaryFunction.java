/*
 * Function that holds an F2 and an F and, when applied to a value, passes the two functions and
 * then that value to Function.d.
 */
package unnamed;

import fj.F;
import fj.F2;
import fj.Function;


public final class ComposeBinaryFunction implements F {
  public final F2 binary;
  public final F unary;

  public ComposeBinaryFunction(F2 binary, F unary) {
    this.binary = binary;
    this.unary = unary;
  }

  public static F of(F2 binary, F unary) {
    return new ComposeBinaryFunction(binary, unary);
  }

  @Override
  public Object f(Object input2) {
    return Function.d(binary, unary, input2);
  }
}
