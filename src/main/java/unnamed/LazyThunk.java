/*
 * Supplier wrapping another supplier; each call returns P.e applied to the wrapped delegate.
 */
package unnamed;

import fj.F0;
import fj.P;

public final class LazyThunk implements F0 {

    public final F0 delegate;

    public LazyThunk(final F0 delegate) {
        this.delegate = delegate;
    }

    public static F0 of(F0 delegate) {
        return new LazyThunk(delegate);
    }

    @Override public Object f() {
        return P.e(delegate);
    }
}
