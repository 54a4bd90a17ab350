/*
 * Holds two F values and, for each input, forwards first, second and the input to
 * Parser.StreamParser.b in that order; the input is passed on without a cast.
 */
package unnamed;

import fj.F;
import fj.parser.Parser;

public final class StreamParserCombiner implements F {
    public final F first;
    public final F second;

    public static F streamParserCombiner(F first, F second) {
        return new StreamParserCombiner(first, second);
    }

    public StreamParserCombiner(F first, F second) {
        this.first = first;
        this.second = second;
    }

    @Override // fj.F
    public Object f(Object aStream) {
        return Parser.StreamParser.b(this.first, this.second, aStream);
    }
}
