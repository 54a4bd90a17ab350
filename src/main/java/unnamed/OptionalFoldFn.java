package unnamed;

import fj.F;
import fj.Monoid;
import fj.data.optic.POptional$b;

public final class OptionalFoldFn implements F {

    public final POptional$b optional;
    public final F fn;
    public final Monoid monoid;

    public OptionalFoldFn(POptional$b optional, F fn, Monoid monoid) {
        this.optional = optional;
        this.fn = fn;
        this.monoid = monoid;
    }

    public static F of(POptional$b optional, F fn, Monoid monoid) {
        return new OptionalFoldFn(optional, fn, monoid);
    }

    @Override
    public Object f(Object v1) {
        // Passes fn, then monoid, then the argument to the captured optional, and only when f is
        // called.
        return optional.b(fn, monoid, v1);
    }
}
