/*
 * A function form of PIso.reverseGet on the captured iso, applied to each argument.
 */
package unnamed;

import fj.F;
import fj.data.optic.PIso;

public final class IsoReverseFunction implements F {
  public final PIso iso;

  public IsoReverseFunction(final PIso iso) {
    this.iso = iso;
  }

  public static F create(final PIso iso) {
    return new IsoReverseFunction(iso);
  }

  @Override
  public Object f(Object value) {
    return this.iso.reverseGet(value);
  }
}
