/*
 * Fixes a boolean at construction and, on each call, casts the argument to Option and returns
 * Java.Y applied to the flag and that option.
 */
package unnamed;

import fj.F;
import fj.data.Java;
import fj.data.Option;

public final class OptionBooleanFunction implements F {
    public final boolean flag;

    public OptionBooleanFunction(boolean flag) {
        this.flag = flag;
    }

    public static F create(boolean flag) {
        return new OptionBooleanFunction(flag);
    }

    @Override
    public Object f(Object arg) {
        return Java.Y(flag, (Option) arg);
    }
}
