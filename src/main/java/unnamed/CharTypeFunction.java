package unnamed;

import fj.F;

/**
 * The function to get the char type of a character.
 */
public final class CharTypeFunction implements F{

    public static final CharTypeFunction INSTANCE = new CharTypeFunction();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f(final Object item) {
        // The input must be a Character; anything else throws ClassCastException on unboxing.
        return Character.getType((char) item);
    }
}
