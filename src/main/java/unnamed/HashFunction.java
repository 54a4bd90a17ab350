/*
 * Function holding an F, which it passes to F1Functions.j together with the argument cast to Hash.
 */
package unnamed;

import fj.F;
import fj.F1Functions;
import fj.Hash;


public final class HashFunction implements F {
  public final F function;

  public HashFunction(F function) {
    this.function = function;
  }

  public static F of(F function) {
    return new HashFunction(function);
  }

  @Override
  public Object f(Object p1) {
    return F1Functions.j(function, (Hash) p1);
  }
}
