/*
 * Wraps BigInteger negation as one shared function object: f casts its argument to BigInteger and
 * returns its negation.
 */
package unnamed;

import fj.F;

import java.math.BigInteger;

public final class BigIntegerNegateFunction implements F
{
    public static final BigIntegerNegateFunction INSTANCE;
    
    public static F getInstance() {
        return BigIntegerNegateFunction.INSTANCE;
    }
    
    @Override
    public Object f(final Object a) {
        // A non-BigInteger argument throws ClassCastException, and a null one throws
        // NullPointerException at negate.
        return ((BigInteger)a).negate();
    }
    
    static {
        INSTANCE = new BigIntegerNegateFunction();
    }
}
