/*
 * Holds one Promise and, when applied, passes it with the uncast argument to List.E, returning
 * that result; the same promise is used on every call.
 */
package unnamed;

import fj.F;
import fj.control.parallel.Promise;
import fj.data.List;

public final class PromiseListFunction implements F {
    public final Promise promise;

    public PromiseListFunction(Promise promise) {
        this.promise = promise;
    }

    public static F create(Promise promise) {
        return new PromiseListFunction(promise);
    }

    @Override
    public Object f(Object arg) {
        return List.E(promise, arg);
    }
}
