package unnamed;

import fj.F;

/**
 * First-class function that determines if a character is either a letter or a digit.
 *
 */
public final class LetterOrDigitPredicate implements F<Object, Object> {
  public static final LetterOrDigitPredicate instance = new LetterOrDigitPredicate();

  public static F<Object, Object> getInstance() {
    return instance;
  }

  @Override
  public Object f(Object arg) {
    // arg must be a Character. Another type throws ClassCastException, and null throws
    // NullPointerException on unboxing.
    char c = ((Character) arg).charValue();
    return Character.isLetterOrDigit(c);
  }
}
