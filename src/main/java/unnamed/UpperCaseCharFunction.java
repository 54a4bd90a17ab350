/*
 * Shared function object returning, as a Boolean, whether the given Character is upper case; a
 * null argument throws NullPointerException on unboxing.
 */
package unnamed;

import fj.F;

public final class UpperCaseCharFunction implements F
{
    public static final UpperCaseCharFunction INSTANCE;
    
    public static F getInstance() {
        return UpperCaseCharFunction.INSTANCE;
    }
    
    @Override
    public Object f(final Object a) {
        return Character.isUpperCase((Character)a);
    }
    
    static {
        INSTANCE = new UpperCaseCharFunction();
    }
}
