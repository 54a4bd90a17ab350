/*
 * Shared predicate on characters, true for ISO control characters per Character.isISOControl; a
 * null Character throws NullPointerException when unboxed.
 */
package unnamed;

import fj.F;

public final class IsoControlPredicate implements F<Character, Boolean> {
    public static final IsoControlPredicate INSTANCE = new IsoControlPredicate();

    public static F<Character, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override // fj.F
    public Boolean f(Character ch) {
        return Boolean.valueOf(Character.isISOControl(ch.charValue()));
    }
}
