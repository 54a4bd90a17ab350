/*
 * Function object that captures a finger-tree measure, a tree of nodes, a MakeTree, a
 * three-element vector, a node and a right tree. On each call it passes all six plus the given One
 * digit to the static Deep helper and returns the FingerTree that helper builds. The fields are
 * final and set once, so one instance applies the same captured context to every digit it
 * receives.
 */
package unnamed;

import fj.F;
import fj.data.fingertrees.Deep;
import fj.data.fingertrees.FingerTree;
import fj.data.fingertrees.MakeTree;
import fj.data.fingertrees.Measured;
import fj.data.fingertrees.Node;
import fj.data.fingertrees.One;
import fj.data.vector.V3;

public final class Deep1Function<V, A> implements F<One<A>, FingerTree<V, A>> {
  public final Measured<V, A> m;
  public final FingerTree<V, Node<V, A>> tree;
  public final MakeTree<V, A> t;
  public final V3<A> as;
  public final Node<V, A> node;
  public final FingerTree<V, A> right;

  public Deep1Function(
      Measured<V, A> m,
      FingerTree<V, Node<V, A>> tree,
      MakeTree<V, A> t,
      V3<A> as,
      Node<V, A> node,
      FingerTree<V, A> right) {
    this.m = m;
    this.tree = tree;
    this.t = t;
    this.as = as;
    this.node = node;
    this.right = right;
  }

  /**
   * Static factory returning the function as its F interface type; each call makes a new instance.
   */
  public static <V, A> F<One<A>, FingerTree<V, A>> create(
      Measured<V, A> m,
      FingerTree<V, Node<V, A>> tree,
      MakeTree<V, A> t,
      V3<A> as,
      Node<V, A> node,
      FingerTree<V, A> right) {
    return new Deep1Function<V, A>(m, tree, t, as, node, right);
  }

  @Override
  public FingerTree<V, A> f(One<A> a) {
    return Deep.y1(m, tree, t, as, node, right, a);
  }
}
