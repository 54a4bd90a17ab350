package unnamed;

import fj.F;
import fj.data.optic.POptional$e;

public final class OptionalEvalFn implements F {

    public final F getter;
    public final F setter;
    public final Object value;

    public OptionalEvalFn(F getter, F setter, Object value) {
        this.getter = getter;
        this.setter = setter;
        this.value = value;
    }

    public static F of(F getter, F setter, Object value) {
        return new OptionalEvalFn(getter, setter, value);
    }

    @Override
    public Object f(Object v1) {
        // Getter, setter and value precede the argument, in constructor order; each call delegates
        // again.
        return POptional$e.E(getter, setter, value, v1);
    }
}
