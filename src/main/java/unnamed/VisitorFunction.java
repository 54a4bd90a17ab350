package unnamed;

import fj.Equal;
import fj.F2;
import fj.P1;
import fj.data.List;
import fj.function.Visitor;

/**
 * Function that passes the given {@link Equal} and list, with its arguments, to {@link Visitor}.
 */
public final class VisitorFunction implements F2 {

    public final Equal equal;
    public final List list;

    public VisitorFunction(final Equal equal, final List list) {
        this.equal = equal;
        this.list = list;
    }

    /**
     * Creates a {@link VisitorFunction}.
     * @param equal the {@link Equal} to use.
     * @param list the list.
     * @return the instance of the {@link VisitorFunction}.
     */
    public static F2 create(final Equal equal, final List list) {
        return new VisitorFunction(equal, list);
    }

    @Override
    public Object f(final Object fallback, final Object classifier) {
        // The fallback must be a P1; the classifier is passed through uncast with the stored Equal
        // and list.
        return Visitor.b(equal, list, (P1) fallback, classifier);
    }
}
