/*
 * Defers a stream call: it holds a stream and a P1, and only when f is invoked does it return
 * stream.a0 applied to that P1, so nothing runs at construction.
 */
package unnamed;

import fj.F0;
import fj.P1;
import fj.data.Stream;

public final class LazyStreamBindSupplier implements F0
{
    public final Stream stream;
    public final P1 producer;
    
    public LazyStreamBindSupplier(final Stream stream, final P1 producer) {
        super();
        this.stream = stream;
        this.producer = producer;
    }
    
    public static F0 create(final Stream stream, final P1 producer) {
        return new LazyStreamBindSupplier(stream, producer);
    }
    
    @Override
    public Object f() {
        return this.stream.a0(this.producer);
    }
}
