/*
 * A shared, stateless function from Character to Boolean that hands its argument to Characters.c
 * and returns the result.
 */
package unnamed;

import fj.F;
import fj.function.Characters;

public final class CharacterPredicateFunction implements F<Character, Boolean> {

    /**
     * One instance is enough because the function holds no state.
     */
    public static final CharacterPredicateFunction INSTANCE = new CharacterPredicateFunction();

    public static F<Character, Boolean> getInstance() {
      return INSTANCE;
    }

    @Override
    public Boolean f(final Character c) {
      return Characters.c(c);
    }
}
