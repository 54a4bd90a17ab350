/*
 * Binds a PPrism and a function; each application calls afb.b with that function and the uncast
 * argument and returns the result.
 */
package unnamed;

import fj.F;
import fj.data.optic.PPrism;

public final class PrismMatchFunction2 implements F {
    public final PPrism afb;
    public final F function;

    public PrismMatchFunction2(PPrism afb, F function) {
        this.afb = afb;
        this.function = function;
    }

    public static F create(PPrism afb, F function) {
        return new PrismMatchFunction2(afb, function);
    }

    @Override
    public Object f(Object arg) {
        return afb.b(function, arg);
    }
}
