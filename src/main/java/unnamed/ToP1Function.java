/*
 * A shared, stateless function that passes each argument to P.p and returns the result.
 */
package unnamed;

import fj.F;
import fj.P;

public final class ToP1Function implements F<Object, Object> {
  public static final ToP1Function INSTANCE = new ToP1Function();

public static F getInstance() {
    return INSTANCE;
  }

  @Override
public Object f(final Object a) {
    return P.p(a);
  }
}
