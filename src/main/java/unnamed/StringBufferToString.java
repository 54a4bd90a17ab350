/*
 * A shared function that returns a StringBuffer argument's String contents. A null argument throws
 * NullPointerException.
 */
package unnamed;

import fj.F;

public final class StringBufferToString implements F {
  public static final StringBufferToString instance = new StringBufferToString();

  public static F get() {
    return instance;
  }

  @Override
  public Object f(Object value) {
    return ((StringBuffer)value).toString();
  }
}
