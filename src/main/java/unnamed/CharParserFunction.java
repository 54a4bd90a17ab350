/*
 * Binds a fixed target character, so that f passes it with the incoming Character to
 * Parser.CharsParser.a and returns that result.
 */
package unnamed;

import fj.F;
import fj.parser.Parser;

public final class CharParserFunction implements F
{
    /**
     * Set once in the constructor; create only wraps new.
     */
    public final char target;
    
    public CharParserFunction(final char target) {
        super();
        this.target = target;
    }
    
    public static F create(final char target) {
        return new CharParserFunction(target);
    }
    
    @Override
    public Object f(final Object a) {
        return Parser.CharsParser.a(this.target, (Character)a);
    }
}
