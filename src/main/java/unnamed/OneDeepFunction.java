/*
 * Captures a Deep tree, a measurement, an element, a tree builder and an extra value, and when
 * applied to a One calls deep.W with all of them, returning its result.
 */
package unnamed;

import fj.F;
import fj.data.fingertrees.Deep;
import fj.data.fingertrees.MakeTree;
import fj.data.fingertrees.Measured;
import fj.data.fingertrees.One;

public final class OneDeepFunction implements F {
  public final Deep deep;
  public final Measured measured;
  public final Object element;
  public final MakeTree makeTree;
  public final Object extra;

  public OneDeepFunction(Deep deep, Measured measured, Object element, MakeTree makeTree,
      Object extra) {
    this.deep = deep;
    this.measured = measured;
    this.element = element;
    this.makeTree = makeTree;
    this.extra = extra;
  }

  public static F of(Deep deep, Measured measured, Object element, MakeTree makeTree,
      Object extra) {
    return new OneDeepFunction(deep, measured, element, makeTree, extra);
  }

  @Override
  public Object f(Object o) {
    // W is an instance method, so the captured deep is the receiver, and the argument must be a
    // One or a ClassCastException is thrown.
    return deep.W(measured, element, makeTree, extra, (One) o);
  }
}
