/*
 * Captures a PTraversal and an F. Each call hands the traversal, the function and the uncast
 * argument, in that order, to PTraversal$a.L and returns its result.
 */
package unnamed;

import fj.F;
import fj.data.optic.PTraversal;
import fj.data.optic.PTraversal$a;


public final class TraversalApplyFunction implements F {
  public final PTraversal traversal;
  public final F function;
  
  public TraversalApplyFunction(PTraversal traversal, F function) {
    this.traversal = traversal;
    this.function = function;
  }
  
  public static F create(PTraversal traversal, F function) {
    return new TraversalApplyFunction(traversal, function);
  }
  
  @Override
  public Object f(Object a) {
    return PTraversal$a.L(traversal, function, a);
  }
}
