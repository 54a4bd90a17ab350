/*
 * Function that captures an Option and an Ord and, for each Option argument, returns Ord.x of the
 * captured Option, the Ord and that argument, in that order; of matches the constructor.
 */
package unnamed;

import fj.F;
import fj.Ord;
import fj.data.Option;

public final class OptionOrdFunction
       implements F
{

  public OptionOrdFunction(Option option, Ord ord)
  {
    this.option = option;
    this.ord = ord;
  }

  @Override
  public final Object f(Object object)
  {
    return Ord.x(option, ord, (Option)object);
  }

  public static F of(Option option, Ord ord)
  {
    return new OptionOrdFunction(option, ord);
  }

  public final Option option;
  public final Ord ord;
}
