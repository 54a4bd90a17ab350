/*
 * Shared stateless F2 whose f casts its first argument to F and its second to Stream, then returns
 * Stream.m applied to them.
 */
package unnamed;

import fj.F;
import fj.F2;
import fj.data.Stream;

public final class StreamPrependFunction implements F2 {
    public static final StreamPrependFunction INSTANCE = new StreamPrependFunction();

    public static F2 streamPrependFunction() {
        return INSTANCE;
    }

    public StreamPrependFunction() {
    }

    @Override // fj.F2
    public Object f(Object u, Object as) {
        return Stream.m((F) u, (Stream) as);
    }
}
