/*
 * Shared stateless two-argument function that passes both StringBuffers to the static Semigroup
 * helper and returns its result; getInstance returns the one instance.
 */
package unnamed;

import fj.F2;
import fj.Semigroup;

public final class StringBufferSemigroupFunction implements F2<StringBuffer, StringBuffer, Object> {
  public static final StringBufferSemigroupFunction instance = new StringBufferSemigroupFunction();

  public static F2<StringBuffer, StringBuffer, Object> getInstance() {
    return instance;
  }

  @Override
  public Object f(StringBuffer s1, StringBuffer s2) {
    return Semigroup.r(s1, s2);
  }
}
