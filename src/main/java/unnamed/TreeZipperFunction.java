/*
 * Function holding one value; for each Tree it receives, it returns TreeZipper.i applied to that
 * value and the tree.
 */
package unnamed;

import fj.F;
import fj.data.Tree;
import fj.data.TreeZipper;

public final class TreeZipperFunction implements F {
    public final Object value;

    public TreeZipperFunction(Object value) {
        this.value = value;
    }

    public static F of(Object value) {
        return new TreeZipperFunction(value);
    }

    @Override // fj.F
    public Object f(Object tree) {
        return TreeZipper.i(this.value, (Tree) tree);
    }
}
