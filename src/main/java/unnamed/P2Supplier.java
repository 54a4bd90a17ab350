/*
 * Shared supplier with no input whose f returns the result of P2.b() on each call.
 */
package unnamed;

import fj.F0;
import fj.P2;

public final class P2Supplier implements F0
{
    public static final P2Supplier INSTANCE = new P2Supplier();

    public static F0 getInstance() {
        return INSTANCE;
    }
    
    @Override
    public Object f() {
        return P2.b();
    }
}
