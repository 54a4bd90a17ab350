/*
 * Pairs a FingerTree with a Node. When applied to a Single, it returns Deep.o1(tree, node,
 * single), so that call can be passed on as an F.
 */
package unnamed;

import fj.F;
import fj.data.fingertrees.Deep;
import fj.data.fingertrees.FingerTree;
import fj.data.fingertrees.Node;
import fj.data.fingertrees.Single;

public final class DeepSingleFunction implements F {
  public final FingerTree tree;

  public final Node node;

  public DeepSingleFunction(final FingerTree tree, final Node node) {
    this.tree = tree;
    this.node = node;
  }

  public static F of(final FingerTree tree, final Node node) {
    return new DeepSingleFunction(tree, node);
  }

  @Override
  public Object f(final Object z) {
    // An argument that is not a Single throws ClassCastException here.
    return Deep.o1(tree, node, (Single) z);
  }
}
