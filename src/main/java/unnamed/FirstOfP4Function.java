/*
 * Shared function object that casts its argument to P4 and returns its _1() value; a non-P4
 * argument throws ClassCastException.
 */
package unnamed;

import fj.F;
import fj.P4;

public final class FirstOfP4Function implements F
{
    public static final FirstOfP4Function INSTANCE = new FirstOfP4Function();

    public static F getInstance() {
        return INSTANCE;
    }
    
    @Override
    public Object f(final Object a) {
        return ((P4)a)._1();
    }
}
