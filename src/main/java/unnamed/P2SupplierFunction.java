/*
 * An F0 holding a P2. Every call returns the pair's _2() afresh, so the second component is read
 * at call time, not at construction.
 */
package unnamed;

import fj.F0;
import fj.P2;

public final class P2SupplierFunction implements F0
{
    public final P2 supplier;

    public P2SupplierFunction(final P2 supplier)
    {
        this.supplier = supplier;
    }

    public static F0 of(final P2 supplier)
    {
        return new P2SupplierFunction(supplier);
    }

    @Override
    public Object f()
    {
        return supplier._2();
    }
}
