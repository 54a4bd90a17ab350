/*
 * Deferred finger-tree step: it captures a prefix digit, a measurement, a middle tree, a tree
 * builder, two nodes and a suffix tree, and when applied to a Four passes all eight values to the
 * static Deep.z and returns its result.
 */
package unnamed;

import fj.F;
import fj.data.fingertrees.Deep;
import fj.data.fingertrees.Digit;
import fj.data.fingertrees.FingerTree;
import fj.data.fingertrees.Four;
import fj.data.fingertrees.MakeTree;
import fj.data.fingertrees.Measured;
import fj.data.fingertrees.Node;

public final class DigitDeepFunction implements F {
  public final Digit prefix;
  public final Measured measured;
  public final FingerTree middle;
  public final MakeTree makeTree;
  public final Node leftNode;
  public final Node rightNode;
  public final FingerTree suffix;

  public DigitDeepFunction(Digit prefix, Measured measured,
      FingerTree middle,
      MakeTree makeTree,
      Node leftNode, Node rightNode, FingerTree suffix) {
    this.prefix = prefix;
    this.measured = measured;
    this.middle = middle;
    this.makeTree = makeTree;
    this.leftNode = leftNode;
    this.rightNode = rightNode;
    this.suffix = suffix;
  }

  /**
   * Static factory equivalent to the constructor, which lets callers pass the step around as a
   * plain F.
   */
  public static F of(Digit prefix, Measured measured,
      FingerTree middle,
      MakeTree makeTree,
      Node leftNode, Node rightNode, FingerTree suffix) {
    return new DigitDeepFunction(prefix, measured, middle, makeTree, leftNode, rightNode,
        suffix);
  }

  @Override
  public Object f(Object o) {
    // The argument must be a Four; any other type throws ClassCastException before Deep.z is
    // reached.
    return Deep.z(prefix, measured, middle, makeTree, leftNode,
        rightNode, suffix, (Four) o);
  }
}
