/*
 * Shared function object that passes its argument, null included, unchanged to P.p and returns the
 * result.
 */
package unnamed;

import fj.F;
import fj.P;

public final class PureP1Function implements F
{
    public static final PureP1Function INSTANCE = new PureP1Function();

    public static F getInstance() {
        return INSTANCE;
    }
    
    @Override
    public Object f(final Object a) {
        return P.p(a);
    }
}
