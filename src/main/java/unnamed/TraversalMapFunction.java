/*
 * Keeps two F values and a PTraversal. Each call passes the first F, the second F, the traversal
 * and the uncast argument, in that order, to PTraversal$f.t, returning the result unchanged.
 */
package unnamed;

import fj.F;
import fj.data.optic.PTraversal;
import fj.data.optic.PTraversal$f;


public final class TraversalMapFunction implements F {
  public final F firstFunction;
  public final F secondFunction;
  public final PTraversal traversal;
  
  public TraversalMapFunction(F f, F f2, PTraversal traversal) {
    this.firstFunction = f;
    this.secondFunction = f2;
    this.traversal = traversal;
  }
  
  public static F create(F f, F f2, PTraversal traversal) {
    return new TraversalMapFunction(f, f2, traversal);
  }
  
  @Override
  public Object f(Object t) {
    return PTraversal$f.t(firstFunction, secondFunction, traversal, t);
  }
}
