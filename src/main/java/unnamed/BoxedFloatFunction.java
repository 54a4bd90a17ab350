/*
 * A shared, stateless F that casts its argument to Float, passes it to Primitive.z and returns the
 * result.
 */
package unnamed;

import fj.F;
import fj.Primitive;

public final class BoxedFloatFunction implements F {

  public static final BoxedFloatFunction INSTANCE =
      new BoxedFloatFunction();

  public static F getInstance() {
    return INSTANCE;
  }

  @Override
  public Object f(final Object i) {
    return Primitive.z((Float) i);
  }
}
