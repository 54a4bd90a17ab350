/*
 * Function that hands a Three argument to the stored Digit's d method and returns that result; the
 * Digit is fixed at construction.
 */
package unnamed;

import fj.F;
import fj.data.fingertrees.Digit;
import fj.data.fingertrees.Three;

public final class DigitFunction implements F {
  public final Digit digit;

  public DigitFunction(Digit digit) {
    this.digit = digit;
  }

  public static F of(Digit digit) {
    return new DigitFunction(digit);
  }

  @Override
  public Object f(Object o) {
    return digit.d((Three) o);
  }
}
