package unnamed;

import fj.F;
import fj.parser.Result;

/**
 * The partially applied function to map the result of a Parser
 */
public final class ResultMapperFn implements F {
    /**
     * The result that will be mapped
     */
    public final Result result;

    /**
     * Partially applies the {@link Result#mapValue(F)} method.
     * @param r The result to map
     */
    public ResultMapperFn(final Result r) {
        result = r;
    }

    public static F of(Result r) {
        return new ResultMapperFn(r);
    }

    /**
     * The argument must be an F or null, else the cast throws ClassCastException.
     */
    @Override public Object f(final Object a) {
        return result.mapValue((F)a);
    }
}
