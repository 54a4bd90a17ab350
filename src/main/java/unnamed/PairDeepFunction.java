/*
 * Deferred finger-tree step holding a measurement, a tree, a tree builder, a two-element vector,
 * two nodes and a suffix tree; applied to a Four, it passes all eight values to the static Deep.Q1
 * and returns that result.
 */
package unnamed;

import fj.F;
import fj.data.fingertrees.Deep;
import fj.data.fingertrees.FingerTree;
import fj.data.fingertrees.Four;
import fj.data.fingertrees.MakeTree;
import fj.data.fingertrees.Measured;
import fj.data.fingertrees.Node;
import fj.data.vector.V2;

public final class PairDeepFunction implements F {
  public final Measured measured;
  public final FingerTree tree;
  public final MakeTree makeTree;
  public final V2 vector;
  public final Node leftNode;
  public final Node rightNode;
  public final FingerTree suffix;

  public PairDeepFunction(Measured measured, FingerTree tree, MakeTree makeTree, V2 vector,
      Node leftNode, Node rightNode, FingerTree suffix) {
    this.measured = measured;
    this.tree = tree;
    this.makeTree = makeTree;
    this.vector = vector;
    this.leftNode = leftNode;
    this.rightNode = rightNode;
    this.suffix = suffix;
  }

  /**
   * Factory that returns the step as a plain F, so it can be handed to code that applies it later.
   */
  public static F of(Measured measured, FingerTree tree, MakeTree makeTree, V2 vector,
      Node leftNode, Node rightNode, FingerTree suffix) {
    return new PairDeepFunction(measured, tree, makeTree, vector, leftNode, rightNode, suffix);
  }

  @Override
  public Object f(Object o) {
    // The argument is cast to Four, so any other tree case throws ClassCastException.
    return Deep.Q1(measured, tree, makeTree, vector, leftNode, rightNode, suffix,
        (Four) o);
  }
}
