/*
 * Function bound to one Show; it casts its argument to an Array and returns Show.c applied to
 * both.
 */
package unnamed;

import fj.F;
import fj.Show;
import fj.data.Array;

public final class ShowArrayFn implements F {

    public final Show show;

    public ShowArrayFn(Show show) {
        this.show = show;
    }

    public static F of(Show show) {
        return new ShowArrayFn(show);
    }

    @Override
    public Object f(Object a) {
       return Show.c(show, (Array)a);
    }
}
