/*
 * A function that runs IOFunctions.c with the captured result and the call's argument and ignores
 * anything it returns.
 */
package unnamed;

import fj.F;
import fj.data.IOFunctions;

public final class IoActionFunction implements F {
  public final Object result;

  public IoActionFunction(final Object result) {
    this.result = result;
  }

  public static F create(final Object result) {
    return new IoActionFunction(result);
  }

  @Override
  public Object f(Object value) {
    IOFunctions.c(this.result, value);
    // Always returns the captured result, whatever argument was passed.
    return this.result;
  }
}
