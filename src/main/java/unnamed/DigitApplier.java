/*
 * Adapts a Digit to a two-argument function that calls digit.j with both arguments in the order
 * given.
 */
package unnamed;

import fj.F2;
import fj.data.fingertrees.Digit;

public final class DigitApplier implements F2 {
  public final Digit digit;

  public DigitApplier(final Digit digit) {
    this.digit = digit;
  }

  public static F2 create(final Digit digit) {
    return new DigitApplier(digit);
  }

  @Override
  public Object f(Object first, Object second) {
    return this.digit.j(first, second);
  }
}
