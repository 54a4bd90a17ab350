/*
 * Shared stateless function that passes each Long to the Primitive helper and returns its result.
 */
package unnamed;

import fj.F;
import fj.Primitive;

public final class LongPrimitiveFunction implements F<Long, Object> {

  public static final LongPrimitiveFunction instance = new LongPrimitiveFunction();

  public static F<Long, Object> getInstance() {
    return instance;
  }

  @Override
  public Object f(Long aLong) {
    return Primitive.L(aLong);
  }

}
