/*
 * Captures one value at construction. Each call casts its argument to List and returns
 * List.Optic.f applied to that value and the list.
 */
package unnamed;

import fj.F;
import fj.data.List;


public final class ListOpticFunction2 implements F {
  public final Object value;
  
  public ListOpticFunction2(Object value) {
    this.value = value;
  }
  
  public static F create(Object value) {
    return new ListOpticFunction2(value);
  }
  
  @Override
  public Object f(Object list) {
    return List.Optic.f(this.value, (List)list);
  }
}
