/*
 * Field-free supplier with a shared INSTANCE whose f() returns what Tree.f() produces, taking no
 * input.
 */
package unnamed;

import fj.F0;
import fj.data.Tree;

public final class EmptyTreeSupplier implements F0 {
    public static final EmptyTreeSupplier INSTANCE = new EmptyTreeSupplier();

    public static F0 getInstance() {
        return INSTANCE;
    }

    @Override // fj.F0
    public Object f() {
        return Tree.f();
    }
}
