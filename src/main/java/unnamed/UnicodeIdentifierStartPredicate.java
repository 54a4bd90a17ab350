/*
 * Stateless shared predicate backed by Character.isUnicodeIdentifierStart. Unboxing means a null
 * Character throws NullPointerException.
 */
package unnamed;

public final class UnicodeIdentifierStartPredicate implements fj.F<Character, Boolean> {

    public static final UnicodeIdentifierStartPredicate INSTANCE = new UnicodeIdentifierStartPredicate();

    @Override
    public Boolean f(final Character c) {
        return Character.isUnicodeIdentifierStart(c.charValue());
    }

    public static fj.F<Character, Boolean> getInstance() {
        return INSTANCE;
    }
}
