/*
 * Holds one Parser and on each call maps it with the function f receives, returning what
 * Parser.map gives; the held parser is reused on every call.
 */
package unnamed;

import fj.F;
import fj.parser.Parser;

public final class ParserMapper implements F {
    public final Parser parser;

    public static F parserMapper(Parser parser) {
        return new ParserMapper(parser);
    }

    public ParserMapper(Parser parser) {
        this.parser = parser;
    }

    @Override // fj.F
    public Object f(Object f) {
        return this.parser.map((F) f);
    }
}
