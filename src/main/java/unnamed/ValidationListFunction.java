/*
 * F2 over a captured F. Each call passes that F, the uncast first argument and the second argument
 * cast to Validation to List.k0.
 */
package unnamed;

import fj.F;
import fj.F2;
import fj.data.List;
import fj.data.Validation;


public final class ValidationListFunction implements F2 {
  public final F function;
  
  public ValidationListFunction(F function) {
    this.function = function;
  }
  
  public static F2 create(F function) {
    return new ValidationListFunction(function);
  }
  
  @Override
  public Object f(Object list, Object validation) {
    return List.k0(function, list, (Validation)validation);
  }
}
