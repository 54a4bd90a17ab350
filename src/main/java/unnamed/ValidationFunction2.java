package unnamed;

import fj.F;
import fj.data.Validation;

/**
 * Stateless function that delegates a Validation to Validation.l.
 */
public final class ValidationFunction2 implements F<Validation, Object> {

  public static final ValidationFunction2 instance = new ValidationFunction2();

  public static F<Validation, Object> getInstance() {
    return instance;
  }

  @Override
  public Object f(Validation validation) {
    return Validation.l(validation);
  }
}
