/*
 * Defers work on a Future: nothing happens at construction, and each call to f passes the stored
 * future to Java.A0 and returns whatever that yields.
 */
package unnamed;

import fj.F0;
import fj.data.Java;

import java.util.concurrent.Future;

public final class FutureValueSupplier implements F0 {
    public final Future future;

    public FutureValueSupplier(Future future) {
        this.future = future;
    }

    public static F0 create(Future future) {
        return new FutureValueSupplier(future);
    }

    @Override
    public Object f() {
        return Java.A0(future);
    }
}
