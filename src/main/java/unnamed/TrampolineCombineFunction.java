/*
 * Two-argument function capturing a mapper; each call passes the mapper and both Trampolines to
 * the static Trampoline helper and returns its result.
 */
package unnamed;

import fj.F;
import fj.F2;
import fj.control.Trampoline;

public final class TrampolineCombineFunction implements F2<Trampoline, Trampoline, Object> {

  public final F mapper;

  public TrampolineCombineFunction(F mapper) {
    this.mapper = mapper;
  }

  public static F2 create(
      F mapper) {
    return new TrampolineCombineFunction(mapper);
  }

  @Override
  public Object f(Trampoline a, Trampoline b) {
    return Trampoline.d(mapper, a, b);
  }
}
