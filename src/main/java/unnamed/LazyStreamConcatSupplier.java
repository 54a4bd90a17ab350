/*
 * Holds two streams and defers first.u(second) until f is called; each call of f makes that call
 * again instead of caching the result.
 */
package unnamed;

import fj.F0;
import fj.data.Stream;

public final class LazyStreamConcatSupplier implements F0
{
    public final Stream first;
    public final Stream second;
    
    public LazyStreamConcatSupplier(final Stream first, final Stream second) {
        super();
        this.first = first;
        this.second = second;
    }
    
    public static F0 create(final Stream first, final Stream second) {
        return new LazyStreamConcatSupplier(first, second);
    }
    
    @Override
    public Object f() {
        return this.first.u(this.second);
    }
}
