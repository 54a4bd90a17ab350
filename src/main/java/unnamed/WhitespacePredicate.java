/*
 * Stateless shared predicate that casts its argument to Character and returns whether
 * Character.isWhitespace accepts it, boxed as a Boolean; a null argument throws on charValue.
 */
package unnamed;

import fj.F;

public final class WhitespacePredicate
       implements F
{

  @Override
  public final Object f(Object object)
  {
      return Character.isWhitespace(((Character)object).charValue());
  }

    public static F getInstance() {
    return INSTANCE;
  }

  public static final WhitespacePredicate INSTANCE = new WhitespacePredicate();

}
