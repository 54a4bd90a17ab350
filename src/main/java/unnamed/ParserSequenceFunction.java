/*
 * Holds a list of parsers, and on each call passes that list and the incoming argument to Parser.q
 * and returns its result; create only wraps the constructor.
 */
package unnamed;

import fj.F;
import fj.data.List;
import fj.parser.Parser;

public final class ParserSequenceFunction implements F
{
    public final List parsers;
    
    public ParserSequenceFunction(final List parsers) {
        super();
        this.parsers = parsers;
    }
    
    public static F create(final List parsers) {
        return new ParserSequenceFunction(parsers);
    }
    
    @Override
    public Object f(final Object a) {
        return Parser.q(this.parsers, a);
    }
}
