/*
 * Captures a Parser; when applied to an input stream, it hands the parser and the stream to
 * Parser.r.
 */
package unnamed;

import fj.F;
import fj.parser.Parser;

public final class ParserApplyFunction implements F
{
    public final Parser parser;

    public ParserApplyFunction(final Parser parser) {
        this.parser = parser;
    }

    public static F of(final Parser parser) {
        return new ParserApplyFunction(parser);
    }

    @Override
    public Object f(final Object stream) {
        // The stream argument is passed on without a cast.
        final Parser parser = this.parser;
        // Returns the result of r.
        return Parser.r(parser, stream);
    }
}
