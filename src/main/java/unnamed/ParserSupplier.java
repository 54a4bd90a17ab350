/*
 * Stateless singleton thunk whose f returns the result of Parser.o, calling it anew each time.
 */
package unnamed;

import fj.F0;
import fj.parser.Parser;


public final class ParserSupplier implements F0 {
    public static final ParserSupplier INSTANCE = new ParserSupplier();

    public static F0 getInstance() {
        return INSTANCE;
    }

    @Override // fj.F0
    public Object f() {
        return Parser.o();
    }
}
