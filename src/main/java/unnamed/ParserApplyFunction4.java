/*
 * Function capturing a Parser and an F0; applying it returns parser.n with the F0 first and the
 * argument second. The F0 is only passed on, never invoked here.
 */
package unnamed;

import fj.F;
import fj.F0;
import fj.parser.Parser;

public final class ParserApplyFunction4 implements F {

    public final Parser parser;

    public final F0 fallback;

    public ParserApplyFunction4(Parser parser, F0 f0) {
        this.parser = parser;
        fallback = f0;
    }

    public static F of(Parser parser, F0 f0) {
        return new ParserApplyFunction4(parser, f0);
    }

    @Override
    public Object f(Object obj) {
        return parser.n(fallback, obj);
    }
}
