/*
 * Two-argument function capturing a Semigroup; each call passes it with both IO values to the
 * static Semigroup helper and returns that result.
 */
package unnamed;

import fj.F2;
import fj.Semigroup;
import fj.data.IO;

public final class IoSemigroupFunction implements F2<IO, IO, Object> {

  public final Semigroup semigroup;

  public IoSemigroupFunction(Semigroup semigroup) {
    this.semigroup = semigroup;
  }

  public static F2 create(Semigroup semigroup) {
    return new IoSemigroupFunction(semigroup);
  }

  @Override
  public Object f(IO a1, IO a2) {
    return Semigroup.d(semigroup, a1, a2);
  }
}
