/*
 * Stateless function object that turns an fj Array argument into a Stream; the shared INSTANCE can
 * serve every caller.
 */
package unnamed;

import fj.F;
import fj.data.Array;

public final class ArrayStreamFunction implements F {
  public static final ArrayStreamFunction INSTANCE = new ArrayStreamFunction();

  public ArrayStreamFunction() {
  }

  public static F getInstance() {
    return INSTANCE;
  }

  @Override
  public Object f(Object o) {
    return ((Array) o).toStream();
  }
}
