/*
 * Shared stateless function that returns the second element of an eight-element product;
 * getInstance always hands back the same object.
 */
package unnamed;

import fj.F;
import fj.P8;

public final class P8SecondFunction implements F<P8<?, ?, ?, ?, ?, ?, ?, ?>, Object> {

  public static final P8SecondFunction instance = new P8SecondFunction();

  public static F<P8<?, ?, ?, ?, ?, ?, ?, ?>, Object> getInstance() {
    return instance;
  }

  @Override
  public Object f(P8<?, ?, ?, ?, ?, ?, ?, ?> p8) {
    return p8._2();
  }
}
