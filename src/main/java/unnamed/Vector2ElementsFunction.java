package unnamed;

import fj.F;
import fj.data.optic.PTraversal$d;
import fj.data.vector.V2;

import java.lang.invoke.LambdaForm$Hidden;

public final class Vector2ElementsFunction implements F {
  public static final Vector2ElementsFunction INSTANCE = new Vector2ElementsFunction();

  public static F getInstance() {
    return INSTANCE;
  }

  @Override
  @LambdaForm$Hidden
  public Object f(Object v) {
    // Accepts only V2 arguments. The shared INSTANCE carries no state between calls.
    return PTraversal$d.M((V2) v);
  }
}
