/*
 * Shared stateless fj function that casts its argument to Character and returns the result of
 * Characters.a for it.
 */
package unnamed;

import fj.F;
import fj.function.Characters;

public final class CharacterFunction implements F {

    public static final CharacterFunction instance = new CharacterFunction();

    public static F getInstance() {
        return instance;
    }

    @Override
    public final Object f(final Object value) {
        return Characters.a((Character) value);
    }
}
