/*
 * A shared, stateless two-argument function that multiplies BigInteger values, for callers that
 * take an F2.
 */
package unnamed;

import fj.F2;

import java.math.BigInteger;

public final class BigIntegerMultiplyFunction implements F2 {

  public static final BigIntegerMultiplyFunction INSTANCE =
      new BigIntegerMultiplyFunction();

  public static F2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object f(final Object i, final Object j) {
    // Arguments that are not BigInteger throw ClassCastException. The product cannot overflow,
    // because BigInteger has arbitrary precision.
    return ((BigInteger) i).multiply((BigInteger) j);
  }

}
