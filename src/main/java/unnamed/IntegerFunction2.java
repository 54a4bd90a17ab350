/*
 * Stateless shared function that casts its argument to Integer and returns Integers.i applied to
 * it; getInstance hands out the single INSTANCE.
 */
package unnamed;

import fj.F;
import fj.function.Integers;

public final class IntegerFunction2
       implements F
{

  @Override
  public final Object f(Object object)
  {
      return Integers.i((Integer)object);
  }

  public static F getInstance()
  {
      return INSTANCE;
  }


  public static final IntegerFunction2 INSTANCE = new IntegerFunction2();

}
