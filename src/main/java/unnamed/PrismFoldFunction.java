/*
 * Binds a PPrism$d, a function and a Monoid so that, when applied, the argument is passed with
 * them to bcm.m and its result returned unchanged. No cast is made, so any argument type reaches
 * m.
 */
package unnamed;

import fj.F;
import fj.Monoid;
import fj.data.optic.PPrism$d;

public final class PrismFoldFunction implements F {
    public final PPrism$d bcm;
    public final F function;
    public final Monoid monoid;

    public PrismFoldFunction(PPrism$d bcm, F function, Monoid monoid) {
        this.bcm = bcm;
        this.function = function;
        this.monoid = monoid;
    }

    public static F create(PPrism$d bcm, F function, Monoid monoid) {
        return new PrismFoldFunction(bcm, function, monoid);
    }

    @Override
    public Object f(Object arg) {
        return bcm.m(function, monoid, arg);
    }
}
