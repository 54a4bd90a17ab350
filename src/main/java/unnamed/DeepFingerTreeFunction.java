/*
 * Captures seven values: a Measured, a middle FingerTree, a MakeTree, a One, two Nodes and a
 * second FingerTree. When applied to another One, it passes all eight to Deep.J1 and returns the
 * result, so that call can be deferred and handed around as an F.
 */
package unnamed;

import fj.F;
import fj.data.fingertrees.Deep;
import fj.data.fingertrees.FingerTree;
import fj.data.fingertrees.MakeTree;
import fj.data.fingertrees.Measured;
import fj.data.fingertrees.Node;
import fj.data.fingertrees.One;

public final class DeepFingerTreeFunction implements F {
   public final Measured measured;

   public final FingerTree middle;

   public final MakeTree makeTree;

   public final One left;

   public final Node leftNode;
   public final Node rightNode;
   public final FingerTree right;

   /**
    * Values are stored as given, without null checks, and reach Deep.J1 in this same order.
    */
   public DeepFingerTreeFunction(final Measured measured, final FingerTree middle,
                                  final MakeTree makeTree, final One left,
                                  final Node leftNode, final Node rightNode,
                                  final FingerTree right) {
      this.measured = measured;
      this.middle = middle;
      this.makeTree = makeTree;
      this.left = left;
      this.leftNode = leftNode;
      this.rightNode = rightNode;
      this.right = right;
   }

   public static F of(final Measured measured,
                      final FingerTree middle,
                      final MakeTree makeTree,
                      final One left,
                      final Node leftNode,
                      final Node rightNode,
                      final FingerTree right) {
      return new DeepFingerTreeFunction(measured, middle, makeTree, left, leftNode, rightNode,
              right);
   }

   @Override
   public Object f(final Object x) {
      // The argument goes last, after every captured value, and must be a One, or the cast throws
      // ClassCastException.
      return Deep.J1(measured, middle, makeTree, left, leftNode, rightNode, right,
              (One) x);
   }
}
