/*
 * SafeIO whose run returns IOFunctions.q applied to the stored function; nothing happens until run
 * is called.
 */
package unnamed;

import fj.F;
import fj.data.IOFunctions;
import fj.data.SafeIO;

public final class SafeIOFn implements SafeIO {

    public final F action;

    public SafeIOFn(F action) {
        this.action = action;
    }

    public static SafeIO of(F action) {
        return new SafeIOFn(action);
    }

    @Override
    public Object run() {
        return IOFunctions.q(action);
    }
}
