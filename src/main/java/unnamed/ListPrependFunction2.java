/*
 * Keeps one fixed head value. Each call casts its argument to List and returns List.H called with
 * that head first and the list second.
 */
package unnamed;

import fj.F;
import fj.data.List;


public final class ListPrependFunction2 implements F {
  public final Object head;
  
  public ListPrependFunction2(Object head) {
    this.head = head;
  }
  
  public static F create(Object head) {
    return new ListPrependFunction2(head);
  }
  
  @Override
  public Object f(Object list) {
    return List.H(this.head, (List)list);
  }
}
