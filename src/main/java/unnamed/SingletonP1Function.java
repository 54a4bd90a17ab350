/*
 * Stateless shared function that passes its single argument straight to P.M and returns that
 * result.
 */
package unnamed;

import fj.F;
import fj.P;


public final class SingletonP1Function implements F {
    public static final SingletonP1Function INSTANCE = new SingletonP1Function();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override // fj.F
    public Object f(Object value) {
        return P.M(value);
    }
}
