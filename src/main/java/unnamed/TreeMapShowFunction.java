/*
 * Holds Show instances for keys and values. When applied to a TreeMap, it returns Show.H(keyShow,
 * valueShow, map).
 */
package unnamed;

import fj.F;
import fj.Show;
import fj.data.TreeMap;

public final class TreeMapShowFunction implements F {
   public final Show keyShow;

   public final Show valueShow;

   public TreeMapShowFunction(final Show keyShow, final Show valueShow) {
      this.keyShow = keyShow;
      this.valueShow = valueShow;
   }

   public static F of(final Show keyShow, final Show valueShow) {
      return new TreeMapShowFunction(keyShow, valueShow);
   }

   @Override
   public Object f(final Object m) {
      // An argument that is not a TreeMap throws ClassCastException.
      return Show.H(keyShow, valueShow, (TreeMap) m);
   }
}
