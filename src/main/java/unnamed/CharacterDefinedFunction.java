/*
 * A shared, stateless F that maps a Character to the Boolean from Character.isDefined; any other
 * input type fails the cast.
 */
package unnamed;

import fj.F;

public final class CharacterDefinedFunction implements F
{
    public static final CharacterDefinedFunction INSTANCE = new CharacterDefinedFunction();

    public static F getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object f(final Object input)
    {
        return Character.isDefined(((Character) input).charValue());
    }
}
