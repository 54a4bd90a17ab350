/*
 * Captures a finger tree and a node, then, when applied to an Empty, passes all three to Deep.n1
 * and returns its result.
 */
package unnamed;

import fj.F;
import fj.data.fingertrees.Deep;
import fj.data.fingertrees.Empty;
import fj.data.fingertrees.FingerTree;
import fj.data.fingertrees.Node;

public final class EmptyDeepFunction implements F {
  public final FingerTree tree;
  public final Node node;

  public EmptyDeepFunction(FingerTree tree, Node node) {
    this.tree = tree;
    this.node = node;
  }

  public static F of(FingerTree tree, Node node) {
    return new EmptyDeepFunction(tree, node);
  }

  @Override
  public Object f(Object o) {
    // The Empty cast means only that tree case is accepted; any other argument throws
    // ClassCastException.
    return Deep.n1(tree, node, (Empty) o);
  }
}
