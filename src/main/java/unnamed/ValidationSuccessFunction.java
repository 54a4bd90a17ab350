/*
 * A shared, stateless F that passes its argument to Validation.success and returns the result.
 */
package unnamed;

import fj.F;
import fj.data.Validation;

public final class ValidationSuccessFunction implements F {
   public static final ValidationSuccessFunction INSTANCE = new ValidationSuccessFunction();

   public static F getInstance() {
      return INSTANCE;
   }

   @Override
   public Object f(final Object i) {
      return Validation.success(i);
   }
}
