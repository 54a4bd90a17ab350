package unnamed;

import fj.F;
import fj.data.Tree;

/**
 * Binds a function to {@code Tree.m}, taking the remaining argument so that it
 * can be used as an F.
 */
public final class TreeMapFn implements F {
    /**
     * The bound function.
     */
    public final F mapper;

    /**
     * Captures the function to bind.
     * @param f The bound function
     */
    public TreeMapFn(final F f) {
        this.mapper = f;
    }

    public static F of(F mapper) {
        return new TreeMapFn(mapper);
    }

    /**
     * The bound function comes first and the argument second. The argument itself is not cast
     * here.
     */
    @Override public Object f(final Object tree) {
        return Tree.m(mapper, tree);
    }
}
