package unnamed;

import fj.F;
import fj.data.Either;
import fj.data.optic.PTraversal$d;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Stateless shared function passing an Either to PTraversal$d.N; non-Either arguments fail the
 * cast.
 */
public final class EitherOptionalFunction implements F {
  public static final EitherOptionalFunction instance = new EitherOptionalFunction();
  
  public static F get() {
    return instance;
  }
  
  @Override
  @LambdaForm$Hidden
  public Object f(Object either) {
    return PTraversal$d.N((Either)either);
  }
}
