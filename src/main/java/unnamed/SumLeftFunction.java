package unnamed;

import fj.F;
import fj.Monoid;
import fj.data.List;

import java.lang.invoke.LambdaForm$Hidden;

public final class SumLeftFunction implements F {
    public final Monoid monoid;

    public SumLeftFunction(Monoid monoid) {
        this.monoid = monoid;
    }

    public static F create(Monoid monoid) {
        return new SumLeftFunction(monoid);
    }

    @Override // fj.F
    @LambdaForm$Hidden
    public Object f(Object obj) {
        return this.monoid.sumLeft((List) obj);
    }
}
