/*
 * Stateless F whose f casts its argument to BigDecimal and returns Enumerator.k of it; getInstance
 * hands out the shared INSTANCE.
 */
package unnamed;

import fj.F;
import fj.data.Enumerator;

import java.math.BigDecimal;

public final class BigDecimalEnumeratorFn implements F {

    public BigDecimalEnumeratorFn() {
    }

    public static final BigDecimalEnumeratorFn INSTANCE = new BigDecimalEnumeratorFn();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f(Object v1) {
        return Enumerator.k((BigDecimal) v1);
    }
}
