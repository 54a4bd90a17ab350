/*
 * Two-argument F2 that casts both arguments to Tree and returns Equal.L applied to the stored
 * Equal and the two trees.
 */
package unnamed;

import fj.Equal;
import fj.F2;
import fj.data.Tree;

public final class TreeEqualFunction implements F2 {
    public final Equal equal;

    public TreeEqualFunction(Equal equal) {
        this.equal = equal;
    }

    public static F2 create(Equal equal) {
        return new TreeEqualFunction(equal);
    }

    @Override
    public Object f(Object arg1, Object arg2) {
        return Equal.L(equal, (Tree) arg1, (Tree) arg2);
    }
}
