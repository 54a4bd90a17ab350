/*
 * Shared two-argument function that builds a parser Result from remaining input s and a value via
 * Result.result.
 */
package unnamed;

import fj.F2;
import fj.parser.Result;

public final class ResultFactory implements F2 {
    public static final ResultFactory INSTANCE = new ResultFactory();

    public static F2 getInstance() {
        return INSTANCE;
    }

    @Override // fj.F2
    public Object f(Object s, Object value) {
        return Result.result(s, value);
    }
}
