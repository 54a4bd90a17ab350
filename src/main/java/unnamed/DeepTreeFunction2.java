/*
 * Function object that captures a measure, one Deep tree and three nodes, then on each call passes
 * them with the given Deep tree to the static Deep helper and returns the resulting FingerTree.
 * Two Deep trees reach that helper: the captured one first and the argument last, so swapping them
 * changes the call.
 */
package unnamed;

import fj.F;
import fj.data.fingertrees.Deep;
import fj.data.fingertrees.FingerTree;
import fj.data.fingertrees.Measured;
import fj.data.fingertrees.Node;

public final class DeepTreeFunction2<V, A> implements fj.F<Deep<V, A>, FingerTree<V, A>> {
  public final Measured<V, A> m;
  public final Deep<V, A> deepTree;
  public final Node<V, A> leftNode;
  public final Node<V, A> middleNode;
  public final Node<V, A> rightNode;

  public DeepTreeFunction2(
      Measured<V, A> m,
      Deep<V, A> deepTree,
      Node<V, A> leftNode,
      Node<V, A> middleNode,
      Node<V, A> rightNode) {
    this.m = m;
    this.deepTree = deepTree;
    this.leftNode = leftNode;
    this.middleNode = middleNode;
    this.rightNode = rightNode;
  }

  /**
   * Static factory returning the function as its F type; every call creates a fresh instance.
   */
  public static <V, A> F<Deep<V, A>, FingerTree<V, A>> create(
      Measured<V, A> m,
      Deep<V, A> deepTree,
      Node<V, A> leftNode,
      Node<V, A> middleNode,
      Node<V, A> rightNode) {
    return new DeepTreeFunction2<V, A>(m, deepTree, leftNode, middleNode, rightNode);
  }

  @Override
  public FingerTree<V, A> f(Deep<V, A> a) {
    return Deep.b2(m, deepTree, leftNode, middleNode, rightNode, a);
  }

}
