/*
 * Function that keeps one F and, for each List argument, returns List.Optic.a.v called with that F
 * and the list; forFunction is a factory equal to the constructor.
 */
package unnamed;

import fj.F;
import fj.data.List;

public final class ListOpticFunction6
       implements F
{

  public ListOpticFunction6(F function)
  {
      this.function = function;
  }

  @Override
  public final Object f(Object object)
  {
      return List.Optic.a.v(function, (List) object);
  }

  public static F forFunction(F function)
  {
      return new ListOpticFunction6(function);
  }

  public final F function;
}
