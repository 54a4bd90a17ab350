/*
 * Shared stateless supplier that returns the result of P5.a each time it is called.
 */
package unnamed;

import fj.F0;
import fj.P5;

public final class P5SupplierFn implements F0 {
    public static final P5SupplierFn INSTANCE = new P5SupplierFn();

    public static F0 getInstance() {
        return INSTANCE;
    }

    @Override public Object f() {
        return P5.a();
    }
}
