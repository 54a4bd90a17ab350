/*
 * Deferred finger-tree step holding a measurement, a tree, a tree builder, a four-element vector,
 * four nodes and a suffix tree; applying it to a Four passes all ten values to the static Deep.S0
 * and returns its result.
 */
package unnamed;

import fj.F;
import fj.data.fingertrees.Deep;
import fj.data.fingertrees.FingerTree;
import fj.data.fingertrees.Four;
import fj.data.fingertrees.MakeTree;
import fj.data.fingertrees.Measured;
import fj.data.fingertrees.Node;
import fj.data.vector.V4;

public final class VectorDeepFunction implements F {
  public final Measured measured;
  public final FingerTree tree;
  public final MakeTree makeTree;
  public final V4 vector;
  public final Node firstNode;
  public final Node secondNode;
  public final Node thirdNode;
  public final Node fourthNode;
  public final FingerTree suffix;

  public VectorDeepFunction(Measured measured, FingerTree tree, MakeTree makeTree, V4 vector,
      Node firstNode, Node secondNode, Node thirdNode, Node fourthNode, FingerTree suffix) {
    this.measured = measured;
    this.tree = tree;
    this.makeTree = makeTree;
    this.vector = vector;
    this.firstNode = firstNode;
    this.secondNode = secondNode;
    this.thirdNode = thirdNode;
    this.fourthNode = fourthNode;
    this.suffix = suffix;
  }

  /**
   * Factory that returns the closure typed as a plain F, with the same argument order as the
   * constructor.
   */
  public static F of(Measured measured, FingerTree tree, MakeTree makeTree, V4 vector,
      Node firstNode, Node secondNode, Node thirdNode, Node fourthNode, FingerTree suffix) {
    return new VectorDeepFunction(measured, tree, makeTree, vector, firstNode, secondNode, thirdNode,
        fourthNode, suffix);
  }

  @Override
  public Object f(Object o) {
    // The nodes go first to fourth, then the suffix, and the Four cast rejects any other argument
    // with ClassCastException.
    return Deep.S0(measured, tree, makeTree, vector, firstNode, secondNode,
        thirdNode, fourthNode, suffix, (Four) o);
  }
}
