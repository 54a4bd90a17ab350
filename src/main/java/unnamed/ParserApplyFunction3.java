/*
 * An F holding a Parser and a function. Each call passes the function and the uncast input to the
 * parser's d method and returns what d gives.
 */
package unnamed;

import fj.F;
import fj.parser.Parser;

public final class ParserApplyFunction3 implements F
{
    public final Parser parser;
    public final F function;

    public ParserApplyFunction3(final Parser parser, final F function)
    {
        this.parser = parser;
        this.function = function;
    }

    public static F of(final Parser parser, final F function)
    {
        return new ParserApplyFunction3(parser, function);
    }

    @Override
    public Object f(final Object input)
    {
        return parser.d(function, input);
    }
}
