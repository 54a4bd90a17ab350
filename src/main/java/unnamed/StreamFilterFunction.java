/*
 * Fixes a boolean at construction and, on each call, casts the argument to Stream and returns
 * Java.c0 applied to the flag and that stream.
 */
package unnamed;

import fj.F;
import fj.data.Java;
import fj.data.Stream;

public final class StreamFilterFunction implements F {
    public final boolean flag;

    public StreamFilterFunction(boolean flag) {
        this.flag = flag;
    }

    public static F create(boolean flag) {
        return new StreamFilterFunction(flag);
    }

    @Override
    public Object f(Object arg) {
        return Java.c0(flag, (Stream) arg);
    }
}
