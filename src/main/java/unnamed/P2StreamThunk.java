/*
 * Deferred computation that holds a pair and a stream and, only when f is called, returns the
 * result of the pair's g applied to that stream.
 */
package unnamed;

import fj.F0;
import fj.P2;
import fj.data.Stream;


public final class P2StreamThunk implements F0 {
    public final P2 pair;
    public final Stream stream;

    public P2StreamThunk(P2 pair, Stream stream) {
        this.pair = pair;
        this.stream = stream;
    }

    public static F0 create(P2 pair, Stream stream) {
        return new P2StreamThunk(pair, stream);
    }

    @Override // fj.F0
    public Object f() {
        // Nothing is computed at construction; each call repeats the work.
        return this.pair.g(this.stream);
    }
}
