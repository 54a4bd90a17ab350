/*
 * F that captures three functions, named getter, setter and target. On each call it passes all
 * three plus its argument, in that order, to the static PLens$g.g and returns the result.
 */
package unnamed;

import fj.F;
import fj.data.optic.PLens$g;

public final class LensGetFn implements F {

    public final F getter;
    public final F setter;
    public final F target;

    public LensGetFn(
        F getter,
        F setter,
        F target
    ) {
        this.getter = getter;
        this.setter = setter;
        this.target = target;
    }

    public static F of(
        F getter,
        F setter,
        F target
    ) {
        return new LensGetFn(getter, setter, target);
    }

    @Override
    public Object f(Object v1) {
        return PLens$g.g(getter, setter, target, v1);
    }
}
