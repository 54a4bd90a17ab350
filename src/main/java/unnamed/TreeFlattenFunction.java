/*
 * A shared, stateless F that returns flatten() of its argument, which must be a Tree.
 */
package unnamed;

import fj.F;
import fj.data.Tree;

public final class TreeFlattenFunction implements F {
   public static final TreeFlattenFunction INSTANCE = new TreeFlattenFunction();

   public static F getInstance() {
      return INSTANCE;
   }

   @Override
   public Object f(final Object tree) {
      return ((Tree) tree).flatten();
   }
}
