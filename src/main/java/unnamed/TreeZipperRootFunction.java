/*
 * A shared, stateless F that casts its argument to TreeZipper, passes it to the static
 * TreeZipper.e and returns the result.
 */
package unnamed;

import fj.F;
import fj.data.TreeZipper;

public final class TreeZipperRootFunction implements F {
   public static final TreeZipperRootFunction INSTANCE = new TreeZipperRootFunction();

   public static F getInstance() {
      return INSTANCE;
   }

   @Override
   public Object f(final Object zipper) {
      return TreeZipper.e((TreeZipper) zipper);
   }
}
