/*
 * Captures a tree of nodes and one node, and on each call passes them with the given Single to the
 * static Deep helper, returning the resulting FingerTree.
 */
package unnamed;

import fj.F;
import fj.data.fingertrees.Deep;
import fj.data.fingertrees.FingerTree;
import fj.data.fingertrees.Node;
import fj.data.fingertrees.Single;

public final class SingleTreeFunction<V, A> implements F<Single<A>, FingerTree<V, A>> {
  public final FingerTree<V, Node<V, A>> tree;
  public final Node<V, A> node;

  public SingleTreeFunction(FingerTree<V, Node<V, A>> tree, Node<V, A> node) {
    this.tree = tree;
    this.node = node;
  }

  public static <V, A> F<Single<A>, FingerTree<V, A>> create(
      FingerTree<V, Node<V, A>> tree, Node<V, A> node) {
    return new SingleTreeFunction<V, A>(tree, node);
  }

  /**
   * Unlike the other finger-tree functions in this package, this one captures no Measured and
   * passes none to its helper.
   */
  @Override
  public FingerTree<V, A> f(Single<A> a) {
    return Deep.L(tree, node, a);
  }
}
