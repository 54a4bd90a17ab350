/*
 * A shared, stateless F that casts its argument to Short and returns Primitive.Z applied to it.
 */
package unnamed;

import fj.F;
import fj.Primitive;

public final class ShortToPrimitiveFunction implements F {

  public static final ShortToPrimitiveFunction INSTANCE =
    new ShortToPrimitiveFunction();

  public static F getInstance() {
    return INSTANCE;
  }

  @Override
  public Object f(final Object a) {
    return Primitive.Z((Short) a);
  }
}
