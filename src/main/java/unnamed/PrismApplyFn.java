/*
 * F that captures a PPrism and a function, and on each call passes that function and its argument
 * to prism.c, returning the result.
 */
package unnamed;

import fj.F;
import fj.data.optic.PPrism;

public final class PrismApplyFn implements F {

    public final PPrism prism;
    public final F fn;

    public PrismApplyFn(PPrism prism, F fn) {
        this.prism = prism;
        this.fn = fn;
    }

    public static F of(PPrism prism, F fn) {
        return new PrismApplyFn(prism, fn);
    }

    @Override
    public Object f(Object v1) {
        return prism.c(fn, v1);
    }
}
