package unnamed;

import fj.F4;
import fj.data.Validation;

/**
 * Stateless four-argument function that delegates to Validation.c.
 */
public final class Validation4Function implements F4 {

  public static final Validation4Function instance = new Validation4Function();

  public static F4 getInstance() {
    return instance;
  }

  @Override
  public Object f(Object a1, Object a2, Object a3, Object a4) {
    return Validation.c(a1, a2, a3, a4);
  }
}
