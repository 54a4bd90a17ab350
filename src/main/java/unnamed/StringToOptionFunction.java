/*
 * Shared function object that casts its argument to String and returns Option.s of it; a null
 * argument is passed through.
 */
package unnamed;

import fj.F;
import fj.data.Option;

public final class StringToOptionFunction implements F
{
    public static final StringToOptionFunction INSTANCE = new StringToOptionFunction();

    public static F getInstance() {
        return INSTANCE;
    }
    
    @Override
    public Object f(final Object s) {
        return Option.s((String)s);
    }
}
