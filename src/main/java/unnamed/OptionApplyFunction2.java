/*
 * Function that keeps one Option and, for each argument, casts the argument to F and returns
 * option.a of it; of is a factory equal to the constructor.
 */
package unnamed;

import fj.F;
import fj.data.Option;

public final class OptionApplyFunction2
       implements F
{

  public OptionApplyFunction2(Option option)
  {
    this.option = option;
  }

  @Override
  public final Object f(Object object)
  {
    return option.a((F)object);
  }

  public static F of(Option option)
  {
    return new OptionApplyFunction2(option);
  }

  public final Option option;
}
