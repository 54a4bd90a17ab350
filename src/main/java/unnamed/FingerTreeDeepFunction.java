/*
 * Function capturing a Deep finger tree and two Node values; each argument is cast to Single and
 * passed with those three captured values to Deep.H1, whose result is returned, and of(...) builds
 * an instance.
 */
package unnamed;

import fj.F;
import fj.data.fingertrees.Deep;
import fj.data.fingertrees.Node;
import fj.data.fingertrees.Single;

public final class FingerTreeDeepFunction implements F {
    public final Deep deep;
    public final Node first;
    public final Node second;

    public FingerTreeDeepFunction(Deep deep, Node first, Node second) {
        this.deep = deep;
        this.first = first;
        this.second = second;
    }

    public static F of(Deep deep, Node first, Node second) {
        return new FingerTreeDeepFunction(deep, first, second);
    }

    @Override // fj.F
    public Object f(Object single) {
        return Deep.H1(this.deep, this.first, this.second, (Single) single);
    }
}
