/*
 * Holds a Measured, a Digit and a FingerTree. When applied to a second Digit, it passes all four
 * to Deep.d0, so that call can be deferred and handed around as an F.
 */
package unnamed;

import fj.F;
import fj.data.fingertrees.Deep;
import fj.data.fingertrees.Digit;
import fj.data.fingertrees.FingerTree;
import fj.data.fingertrees.Measured;

public final class DeepDigitFunction implements F {
   public final Measured measured;

   public final Digit digit;

   public final FingerTree tree;

   public DeepDigitFunction(final Measured measured, final Digit digit,
                             final FingerTree tree) {
      this.measured = measured;
      this.digit = digit;
      this.tree = tree;
   }

   public static F of(final Measured measured, final Digit digit,
                      final FingerTree tree) {
      return new DeepDigitFunction(measured, digit, tree);
   }

   @Override
   public Object f(final Object y) {
      // The argument becomes the last parameter of Deep.d0 and must be a Digit, or the cast throws
      // ClassCastException.
      return Deep.d0(measured, digit, tree, (Digit) y);
   }
}
