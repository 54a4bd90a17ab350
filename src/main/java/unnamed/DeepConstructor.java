/*
 * A function object that captures a digit, a Measured, a middle tree, a MakeTree, four nodes and a
 * tree. On each call it forwards all of them, plus the call's argument, to Deep.G.
 */
package unnamed;

import fj.F;
import fj.data.fingertrees.Deep;
import fj.data.fingertrees.Digit;
import fj.data.fingertrees.FingerTree;
import fj.data.fingertrees.MakeTree;
import fj.data.fingertrees.Measured;
import fj.data.fingertrees.Node;
import fj.data.fingertrees.Three;

public final class DeepConstructor implements F {
  public final Digit byPrefix1;
  public final Measured measured;
  public final FingerTree middle;
  public final MakeTree makeTree;
  public final Node node1;
  public final Node node2;
  public final Node node3;
  public final Node node4;
  public final FingerTree tree;

  /**
   * The parameter order matches the argument order later passed to Deep.G, so reordering one
   * without the other changes what Deep.G receives.
   */
  public DeepConstructor(final Digit prefix, final Measured measured, final FingerTree middle, MakeTree makeTree, final Node node1, final Node node2, final Node node3, final Node node4, final FingerTree tree) {
    this.byPrefix1 = prefix;
    this.measured = measured;
    this.middle = middle;
    this.makeTree = makeTree;
    this.node1 = node1;
    this.node2 = node2;
    this.node3 = node3;
    this.node4 = node4;
    this.tree = tree;
  }

  public static F create(final Digit prefix, final Measured measured, final FingerTree middle, MakeTree makeTree, final Node node1, final Node node2, final Node node3, final Node node4, final FingerTree tree) {
    return new DeepConstructor(prefix, measured, middle, makeTree, node1, node2, node3, node4, tree);
  }

  @Override
  public Object f(Object value) {
    // The argument must be a Three; any other type fails with ClassCastException before Deep.G
    // runs.
    return Deep.G(this.byPrefix1, this.measured, this.middle, this.makeTree, this.node1, this.node2, this.node3, this.node4, this.tree, (Three)value);
  }
}
