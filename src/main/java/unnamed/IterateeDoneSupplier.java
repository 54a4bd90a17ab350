package unnamed;

import fj.F0;
import fj.data.Iteratee$IterV$f;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Stateless supplier shared as one instance; each call delegates to Iteratee$IterV$f.c.
 */
public final class IterateeDoneSupplier implements F0 {
  public static final IterateeDoneSupplier instance = new IterateeDoneSupplier();
  
  public static F0 get() {
    return instance;
  }
  
  @Override
  @LambdaForm$Hidden
  public Object f() {
    return Iteratee$IterV$f.c();
  }
}
