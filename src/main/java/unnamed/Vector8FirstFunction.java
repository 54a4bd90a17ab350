/*
 * Stateless shared function that casts its argument to V8 and returns the result of its _1 method;
 * getInstance returns the single INSTANCE.
 */
package unnamed;

import fj.F;
import fj.data.vector.V8;

public final class Vector8FirstFunction
       implements F
{

  @Override
  public final Object f(Object object)
  {
      return ((V8) object)._1();
  }

  public static F getInstance()
  {
      return INSTANCE;
  }

  public static final Vector8FirstFunction INSTANCE = new Vector8FirstFunction();

}
