/*
 * Stateless shared function that wraps any argument in Option.some without casting it; getInstance
 * returns the single INSTANCE.
 */
package unnamed;

import fj.F;
import fj.data.Option;

public final class SomeFunction2
       implements F
{

  @Override
  public final Object f(Object object)
  {
      return Option.some(object);
  }

  public static F getInstance()
  {
      return INSTANCE;
  }


  public static final SomeFunction2 INSTANCE = new SomeFunction2();

}
