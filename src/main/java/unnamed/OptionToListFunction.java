/*
 * Stateless shared instance that casts its argument to Option and returns what Java.P gives for
 * it.
 */
package unnamed;

import fj.F;
import fj.data.Java;
import fj.data.Option;


public final class OptionToListFunction implements F {
  public static final OptionToListFunction instance = new OptionToListFunction();
  
  public static F get() {
    return instance;
  }
  
  @Override
  public Object f(Object option) {
    return Java.P((Option)option);
  }
}
