/*
 * Shared two-argument function that casts both arguments to Unit and returns Ord.D of them; other
 * types throw ClassCastException.
 */
package unnamed;

import fj.F2;
import fj.Ord;
import fj.Unit;

public final class UnitOrderFunction implements F2
{
    public static final UnitOrderFunction INSTANCE = new UnitOrderFunction();

    public static F2 getInstance() {
        return INSTANCE;
    }
    
    @Override
    public Object f(final Object a, final Object b) {
        return Ord.D((Unit)a, (Unit)b);
    }
}
