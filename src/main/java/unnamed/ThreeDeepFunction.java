/*
 * Deferred finger-tree step holding a measurement, a tree, a tree builder, a Three digit, three
 * nodes and a suffix tree; applying it to a Four hands all nine values to the static Deep.v0 and
 * returns its result.
 */
package unnamed;

import fj.F;
import fj.data.fingertrees.Deep;
import fj.data.fingertrees.FingerTree;
import fj.data.fingertrees.Four;
import fj.data.fingertrees.MakeTree;
import fj.data.fingertrees.Measured;
import fj.data.fingertrees.Node;
import fj.data.fingertrees.Three;

public final class ThreeDeepFunction implements F {
  public final Measured measured;
  public final FingerTree tree;
  public final MakeTree makeTree;
  public final Three digit;
  public final Node leftNode;
  public final Node middleNode;
  public final Node rightNode;
  public final FingerTree suffix;

  public ThreeDeepFunction(Measured measured, FingerTree tree, MakeTree makeTree,
      Three digit, Node leftNode, Node middleNode, Node rightNode, FingerTree suffix) {
    this.measured = measured;
    this.tree = tree;
    this.makeTree = makeTree;
    this.digit = digit;
    this.leftNode = leftNode;
    this.middleNode = middleNode;
    this.rightNode = rightNode;
    this.suffix = suffix;
  }

  /**
   * Static factory with the constructor's argument order, letting callers keep the result typed as
   * a plain F.
   */
  public static F of(Measured measured, FingerTree tree, MakeTree makeTree, Three digit, Node leftNode,
      Node middleNode, Node rightNode, FingerTree suffix) {
    return new ThreeDeepFunction(measured, tree, makeTree, digit, leftNode, middleNode, rightNode,
        suffix);
  }

  @Override
  public Object f(Object o) {
    // Argument order matters: the nodes go left, middle, right, then the suffix, and the cast
    // requires a Four.
    return Deep.v0(measured, tree, makeTree, digit, leftNode, middleNode, rightNode,
        suffix, (Four) o);
  }
}
