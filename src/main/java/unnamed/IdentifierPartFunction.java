/*
 * Shared stateless fj predicate that returns, as a Boolean, whether its Character may appear in a
 * Java identifier after the first character.
 */
package unnamed;

import fj.F;

public final class IdentifierPartFunction implements F {

    public static final IdentifierPartFunction instance = new IdentifierPartFunction();

    public static F getInstance() {
        return instance;
    }

    @Override
    public final Object f(final Object value) {
        return Character.isJavaIdentifierPart((Character) value);
    }
}
