package unnamed;

import fj.F;
import fj.data.IterableW;

import java.lang.invoke.LambdaForm$Hidden;

public final class IterableWUnwrapFunction implements F {
  /**
   * Holds no state, so one shared instance serves every caller.
   */
  public static final IterableWUnwrapFunction INSTANCE = new IterableWUnwrapFunction();

  public static F getInstance() {
    return INSTANCE;
  }

  @Override
  @LambdaForm$Hidden
  public Object f(Object p) {
    return IterableW.b((IterableW) p);
  }
}
