/*
 * Shared supplier with no input whose f returns the result of P6.a() on each call.
 */
package unnamed;

import fj.F0;
import fj.P6;

public final class P6Supplier implements F0
{
    public static final P6Supplier INSTANCE = new P6Supplier();

    public static F0 getInstance() {
        return INSTANCE;
    }
    
    @Override
    public Object f() {
        return P6.a();
    }
}
