package unnamed;

import fj.F;
import fj.Show;
import fj.data.fingertrees.Four;

/**
 * Given a function that can show objects of type A, this function will show four-fingered trees of
 * that type.
 */
public final class FourShowFunction implements F {
   /**
    * The Show used for the elements inside each Four.
    */
   public final Show show;

   public FourShowFunction(final Show show) {
      this.show = show;
   }

   public static F of(final Show show) {
      return new FourShowFunction(show);
   }

   @Override
   public Object f(final Object four) {
      return Show.j(show, (Four) four);
   }
}
