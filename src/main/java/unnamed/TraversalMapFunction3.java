/*
 * Function holding a PTraversal and an F, and applying it passes both and the argument to
 * PTraversal$a.D.
 */
package unnamed;

import fj.F;
import fj.data.optic.PTraversal;
import fj.data.optic.PTraversal$a;


public final class TraversalMapFunction3 implements F {
  public final PTraversal traversal;
  public final F function;

  public TraversalMapFunction3(PTraversal traversal, F function) {
    this.traversal = traversal;
    this.function = function;
  }

  public static F of(PTraversal traversal, F function) {
    return new TraversalMapFunction3(traversal, function);
  }

  @Override
  public Object f(Object s) {
    // The argument is forwarded uncast, after the traversal and the function.
    return PTraversal$a.D(traversal, function, s);
  }
}
