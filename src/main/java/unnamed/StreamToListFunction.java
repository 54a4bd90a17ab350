/*
 * Stateless shared instance that casts its argument to Stream and returns what Java.q0 produces
 * for it.
 */
package unnamed;

import fj.F;
import fj.data.Java;
import fj.data.Stream;


public final class StreamToListFunction implements F {
  public static final StreamToListFunction instance = new StreamToListFunction();
  
  public static F get() {
    return instance;
  }
  
  @Override
  public Object f(Object stream) {
    return Java.q0((Stream)stream);
  }
}
