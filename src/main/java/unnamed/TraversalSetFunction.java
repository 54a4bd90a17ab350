/*
 * Holds an F3 and two fixed arguments. Each call forwards the F3, both stored arguments in field
 * order and the incoming uncast value to PTraversal$e.D, and returns what it yields.
 */
package unnamed;

import fj.F;
import fj.F3;
import fj.data.optic.PTraversal$e;


public final class TraversalSetFunction implements F {
  public final F3 function;
  
  public final Object first;
  
  public final Object second;
  
  public TraversalSetFunction(F3 function, Object first, Object second) {
    this.function = function;
    this.first = first;
    this.second = second;
  }
  
  public static F create(F3 function, Object first, Object second) {
    return new TraversalSetFunction(function, first, second);
  }
  
  @Override
  public Object f(Object g) {
    return PTraversal$e.D(this.function, this.first, this.second, g);
  }
}
