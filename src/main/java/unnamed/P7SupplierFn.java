/*
 * Shared stateless supplier that returns the result of P7.a each time it is called.
 */
package unnamed;

import fj.F0;
import fj.P7;

public final class P7SupplierFn implements F0 {
    public static final P7SupplierFn INSTANCE = new P7SupplierFn();

    public static F0 getInstance() {
        return INSTANCE;
    }

    @Override public Object f() {
        return P7.a();
    }
}
