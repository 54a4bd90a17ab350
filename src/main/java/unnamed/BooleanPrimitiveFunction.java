/*
 * A stateless, shared function that hands each Boolean to the Primitive helper and returns that
 * helper's result as is.
 */
package unnamed;

import fj.F;
import fj.Primitive;

public final class BooleanPrimitiveFunction implements F<Boolean, Object> {

  public static final BooleanPrimitiveFunction instance = new BooleanPrimitiveFunction();

  public static F<Boolean, Object> getInstance() {
    return instance;
  }

  @Override
  public Object f(Boolean bln) {
    return Primitive.a(bln);
  }

}
