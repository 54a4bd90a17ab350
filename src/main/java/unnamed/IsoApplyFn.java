/*
 * F wrapping a PIso; f casts its argument to P2, passes it to iso.a and returns the result.
 */
package unnamed;

import fj.F;
import fj.P2;
import fj.data.optic.PIso;

public final class IsoApplyFn implements F {

    public final PIso iso;

    public IsoApplyFn(PIso iso) {
        this.iso = iso;
    }

    public static F of(PIso iso) {
        return new IsoApplyFn(iso);
    }

    @Override
    public Object f(Object v1) {
        return iso.a((P2) v1);
    }
}
