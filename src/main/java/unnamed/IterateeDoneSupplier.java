/*
 * Stateless singleton F0; each call to f takes no input and returns whatever Iteratee$IterV$f.c
 * returns.
 */
package unnamed;

import fj.F0;
import fj.data.Iteratee$IterV$f;


public final class IterateeDoneSupplier implements F0 {
  public static final IterateeDoneSupplier instance = new IterateeDoneSupplier();
  
  public static F0 get() {
    return instance;
  }
  
  @Override
  public Object f() {
    return Iteratee$IterV$f.c();
  }
}
