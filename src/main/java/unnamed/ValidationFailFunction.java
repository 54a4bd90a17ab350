/*
 * Holds a Validation and, when applied, passes it and the argument to Validation.FailProjection.a.
 */
package unnamed;

import fj.F;
import fj.data.Validation;

public final class ValidationFailFunction implements F {
  public final Validation validation;

  public ValidationFailFunction(final Validation validation) {
    this.validation = validation;
  }

  public static F of(final Validation validation) {
    return new ValidationFailFunction(validation);
  }

  @Override
  public Object f(final Object i) {
    Validation.FailProjection.a(validation, i);
    // Whatever FailProjection.a returns is ignored, and callers always get the captured Validation
    // back.
    return validation;
  }
}
