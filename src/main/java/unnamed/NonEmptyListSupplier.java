/*
 * Shared stateless supplier whose f() returns NonEmptyList.b() on every call; instance() always
 * hands back the same object.
 */
package unnamed;

import fj.F0;
import fj.data.NonEmptyList;

public final class NonEmptyListSupplier implements F0 {

    public static final NonEmptyListSupplier INSTANCE = new NonEmptyListSupplier();

    public static F0 instance() {
        return INSTANCE;
    }

    @Override
    public Object f() {
        return NonEmptyList.b();
    }
}
