/*
 * Captures a measure, left and right trees, a MakeTree and a two-element vector; each call passes
 * them with the given Two digit to the static Deep helper and returns the FingerTree it builds.
 * The fields are fixed at construction, so one instance gives the same context to every digit.
 */
package unnamed;

import fj.F;
import fj.data.fingertrees.Deep;
import fj.data.fingertrees.FingerTree;
import fj.data.fingertrees.MakeTree;
import fj.data.fingertrees.Measured;
import fj.data.fingertrees.Two;
import fj.data.vector.V2;

public final class TwoTreeFunction<V, A> implements F<Two<A>, FingerTree<V, A>> {
  public final Measured<V, A> m;
  public final FingerTree<V, A> left;
  public final MakeTree<V, A> t;
  public final V2<A> as;
  public final FingerTree<V, A> right;

  public TwoTreeFunction(
      Measured<V, A> m,
      FingerTree<V, A> left,
      MakeTree<V, A> t,
      V2<A> as,
      FingerTree<V, A> right) {
    this.m = m;
    this.left = left;
    this.t = t;
    this.as = as;
    this.right = right;
  }

  /**
   * Returns the function as its F type; each call makes a new instance.
   */
  public static <V, A> F<Two<A>, FingerTree<V, A>> create(
      Measured<V, A> m,
      FingerTree<V, A> left,
      MakeTree<V, A> t,
      V2<A> as,
      FingerTree<V, A> right) {
    return new TwoTreeFunction<V, A>(m, left, t, as, right);
  }

  @Override
  public FingerTree<V, A> f(Two<A> a) {
    return Deep.c1(m, left, t, as, right, a);
  }
}
