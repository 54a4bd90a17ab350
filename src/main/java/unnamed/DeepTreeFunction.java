/*
 * Captures six finger-tree values. When applied, it casts its argument to Three and returns
 * Deep.E1 called with the six captured values followed by that Three.
 */
package unnamed;

import fj.F;
import fj.data.fingertrees.Deep;
import fj.data.fingertrees.FingerTree;
import fj.data.fingertrees.MakeTree;
import fj.data.fingertrees.Measured;
import fj.data.fingertrees.Node;
import fj.data.fingertrees.Three;
import fj.data.vector.V4;

public final class DeepTreeFunction implements F {

    public final Measured measured;
    public final FingerTree tree;
    public final MakeTree makeTree;
    public final V4 vector;
    public final Node node;
    public final FingerTree rightTree;

    /**
     * Does the same as the constructor but returns the plain F type, so callers need not name this
     * class.
     */
    public static F of(Measured measured, FingerTree tree, MakeTree makeTree, V4 vector, Node node, FingerTree rightTree) {
        return new DeepTreeFunction(measured, tree, makeTree, vector, node, rightTree);
    }

    public DeepTreeFunction(Measured measured, FingerTree tree, MakeTree makeTree, V4 vector, Node node, FingerTree rightTree) {
        this.measured = measured;
        this.tree = tree;
        this.makeTree = makeTree;
        this.vector = vector;
        this.node = node;
        this.rightTree = rightTree;
    }

    @Override
    public Object f(Object x0) {
        // The argument must be a Three. Any other type throws ClassCastException before Deep.E1 is
        // reached.
        return Deep.E1(measured, tree, makeTree, vector, node, rightTree, ((Three) x0));
    }
}
