/*
 * Stateless shared function that returns P.p of whatever argument it gets, with no cast;
 * getInstance returns the single INSTANCE.
 */
package unnamed;

import fj.F;
import fj.P;

public final class PValueFunction
       implements F
{

  @Override
  public final Object f(Object object)
  {
      return P.p(object);
  }

  public static F getInstance()
  {
      return INSTANCE;
  }



  public static final PValueFunction INSTANCE = new PValueFunction();

}
