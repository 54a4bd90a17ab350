/*
 * Function holding one fixed value; each call returns P.E(value, argument), so the stored value is
 * always the first argument and the input the second.
 */
package unnamed;

import fj.F;
import fj.P;

public final class PartialApplyFunction4 implements F {

    public final Object value;

    public PartialApplyFunction4(Object value) {
        this.value = value;
    }

    public static F of(Object obj) {
        return new PartialApplyFunction4(obj);
    }

    @Override
    public Object f(Object obj) {
        return P.E(value, obj);
    }
}
