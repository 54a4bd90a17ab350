/*
 * Function holding a PPrism and an F, and applying it calls z on the prism with the F and the
 * argument.
 */
package unnamed;

import fj.F;
import fj.data.optic.PPrism;


public final class PrismReverseLookupFunction implements F {
  public final PPrism prism;
  public final F function;

  public PrismReverseLookupFunction(PPrism prism, F function) {
    this.prism = prism;
    this.function = function;
  }

  public static F of(PPrism prism, F function) {
    return new PrismReverseLookupFunction(prism, function);
  }

  @Override
  public Object f(Object b) {
    // The argument is passed uncast to the prism.
    return prism.z(function, b);
  }
}
