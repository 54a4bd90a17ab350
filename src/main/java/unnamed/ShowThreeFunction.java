/*
 * Applies the static Show.r to the stored Show and a Three argument, binding the Show so the call
 * fits a one-argument F.
 */
package unnamed;

import fj.F;
import fj.Show;
import fj.data.fingertrees.Three;

public final class ShowThreeFunction implements F  {
  public final Show show;

  public ShowThreeFunction(Show show) {
    this.show = show;
  }

  public static F of(Show show) {
    return new ShowThreeFunction(show);
  }

  @Override
  public Object f(Object o) {
    return Show.r(show, (Three) o);
  }
}
