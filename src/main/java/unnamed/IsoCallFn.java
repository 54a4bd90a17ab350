/*
 * F that captures a PIso$c and another F, and on each call forwards that F and its argument to
 * iso.b.
 */
package unnamed;

import fj.F;
import fj.data.optic.PIso$c;

public final class IsoCallFn implements F {

    public final PIso$c iso;
    public final F fn;

    public IsoCallFn(PIso$c iso, F fn) {
        this.iso = iso;
        this.fn = fn;
    }

    public static F of(PIso$c iso, F fn) {
        return new IsoCallFn(iso, fn);
    }

    @Override
    public Object f(Object v1) {
        return iso.b(fn, v1);
    }
}
