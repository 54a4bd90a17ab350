/*
 * Function bound to one Stream that, for each value received, returns a stream with that value
 * prepended via cons.
 */
package unnamed;

import fj.F;
import fj.data.Stream;

public final class StreamConsFunction2 implements F {
    public final Stream stream;

    public StreamConsFunction2(Stream stream) {
        this.stream = stream;
    }

    public static F of(Stream stream) {
        return new StreamConsFunction2(stream);
    }

    @Override // fj.F
    public Object f(Object a) {
        return this.stream.cons(a);
    }
}
