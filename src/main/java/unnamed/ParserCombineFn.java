package unnamed;

import fj.F;
import fj.F0;
import fj.Semigroup;
import fj.parser.Parser;

/**
 * Binds a parser, a supplier and a semigroup to {@code Parser.m}, so that it acts
 * like a function of a single argument.
 */
public final class ParserCombineFn implements F {

    /**
     * The bound supplier.
     */
    public final F0 fallback;
    /**
     * The bound semigroup.
     */
    public final Semigroup semigroup;
    /**
     * The bound parser.
     */
    public final Parser parser;

    /**
     * Constructs a function bound to a parser, a supplier and a semigroup.
     *
     * @param p  The parser to use.
     * @param fb The bound supplier.
     * @param s  The bound semigroup.
     */
    public ParserCombineFn(final Parser p, final F0 fb, final Semigroup s) {
        // Constructor parameters come in parser, supplier, semigroup order, which differs from the
        // order the fields are declared.
        parser = p;
        fallback = fb;
        semigroup = s;
    }

    public static F of(final Parser p, final F0 fb, final Semigroup s) {
        return new ParserCombineFn(p, fb, s);
    }

    @Override
    public Object f(final Object p) {
        // The bound parser is the receiver, and the argument goes last after the bound supplier
        // and semigroup.
        return parser.m(fallback, semigroup, p);
    }
}
