/*
 * Stateless function that casts its argument to Stream and returns the result of Java.l0 on it.
 */
package unnamed;

import fj.F;
import fj.data.Java;
import fj.data.Stream;


public final class StreamToJavaListFunction implements F {
  public final static StreamToJavaListFunction INSTANCE = new StreamToJavaListFunction();

  public static F getInstance() {
    return INSTANCE;
  }

  @Override
  public Object f(Object a) {
    return Java.l0((Stream) a);
  }
}
