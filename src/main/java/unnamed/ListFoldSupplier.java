/*
 * Captures a list, a starting value and a two-argument function, and holds off calling list.h with
 * the value and function until f is invoked, returning that result. Each call to f repeats the
 * call rather than reusing an earlier result.
 */
package unnamed;

import fj.F0;
import fj.F2;
import fj.data.List;

public final class ListFoldSupplier implements F0 {
    public final List list;
    public final Object value;
    public final F2 function;

    public ListFoldSupplier(List list, Object value, F2 function) {
        this.list = list;
        this.value = value;
        this.function = function;
    }

    public static F0 create(List list, Object value, F2 function) {
        return new ListFoldSupplier(list, value, function);
    }

    @Override
    public Object f() {
        return list.h(value, function);
    }
}
