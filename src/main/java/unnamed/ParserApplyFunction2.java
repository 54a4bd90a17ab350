package unnamed;

import fj.F;
import fj.parser.Parser;

/**
 * A function that passes the captured value and its argument to Parser.s.
 *
 */
public final class ParserApplyFunction2 implements F<Object, Object> {
  /**
   * Passed to Parser.s as its first argument, with the function argument second.
   */
  public final Object parser;

  public ParserApplyFunction2(final Object parser) {
    this.parser = parser;
  }

	public static F of(Object a) {
    return new ParserApplyFunction2(a);
  }

  @Override
  public Object f(final Object function) {
    return Parser.s(parser, function);
  }
}
