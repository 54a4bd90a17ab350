/*
 * A function object that binds a Deep instance and four values. A later call with a Three runs
 * deep.f2 with them, passing the Three last.
 */
package unnamed;

import fj.F;
import fj.data.fingertrees.Deep;
import fj.data.fingertrees.MakeTree;
import fj.data.fingertrees.Measured;
import fj.data.fingertrees.Three;

public final class DeepFoldFunction implements F {
  public final Deep deep;
  public final Measured measured;
  public final Object firstValue;
  public final MakeTree makeTree;
  public final Object secondValue;

  public DeepFoldFunction(final Deep deep, final Measured measured, final Object firstValue, MakeTree makeTree, final Object secondValue) {
    this.deep = deep;
    this.measured = measured;
    this.firstValue = firstValue;
    this.makeTree = makeTree;
    this.secondValue = secondValue;
  }

  public static F create(final Deep deep, final Measured measured, final Object firstValue, MakeTree makeTree, final Object secondValue) {
    return new DeepFoldFunction(deep, measured, firstValue, makeTree, secondValue);
  }

  @Override
  public Object f(Object value) {
    // Casting to Three throws ClassCastException for any other argument type.
    return this.deep.f2(this.measured, this.firstValue, this.makeTree, this.secondValue, (Three)value);
  }
}
