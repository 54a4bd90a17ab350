/*
 * Captures two PTraversal values and an F at construction. Each call casts the argument to Either
 * and forwards all four to PTraversal$a.r.
 */
package unnamed;

import fj.F;
import fj.data.Either;
import fj.data.optic.PTraversal;
import fj.data.optic.PTraversal$a;


public final class EitherTraversalFunction implements F {
  public final PTraversal firstTraversal;
  public final F function;
  public final PTraversal secondTraversal;
  
  public EitherTraversalFunction(PTraversal firstTraversal, F f, PTraversal secondTraversal) {
    this.firstTraversal = firstTraversal;
    this.function = f;
    this.secondTraversal = secondTraversal;
  }
  
  public static F create(PTraversal firstTraversal, F f, PTraversal secondTraversal) {
    return new EitherTraversalFunction(firstTraversal, f, secondTraversal);
  }
  
  @Override
  public Object f(Object either) {
    // The order is fixed: first traversal, function, second traversal, then the Either. Swapping
    // the two traversal fields changes which one the helper receives in each slot.
    return PTraversal$a.r(firstTraversal, function, secondTraversal, (Either)either);
  }
}
