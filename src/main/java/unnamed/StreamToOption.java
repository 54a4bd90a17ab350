/*
 * A shared function that casts its argument to Stream and returns the stream's toOption result.
 */
package unnamed;

import fj.F;
import fj.data.Stream;

public final class StreamToOption implements F {
  public static final StreamToOption instance = new StreamToOption();

  public static F get() {
    return instance;
  }

  @Override
  public Object f(Object value) {
    return ((Stream)value).toOption();
  }
}
