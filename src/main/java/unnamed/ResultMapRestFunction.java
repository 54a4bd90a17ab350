/*
 * Function capturing a parser Result; applying it casts the argument to F and returns
 * result.mapRest of it; a non-F argument throws ClassCastException.
 */
package unnamed;

import fj.F;
import fj.parser.Result;

public final class ResultMapRestFunction implements F {

    public final Result result;

    public ResultMapRestFunction(Result result) {
        this.result = result;
    }

    public static F of(Result result) {
        return new ResultMapRestFunction(result);
    }

    @Override
    public Object f(Object obj) {
        return result.mapRest((F) obj);
    }
}
