/*
 * Function holding one Show for each side of an Either; applied to an Either, it returns Show.f
 * called with both Shows and that value, and of(...) builds an instance.
 */
package unnamed;

import fj.F;
import fj.Show;
import fj.data.Either;

public final class EitherShowFunction implements F {
    public final Show leftShow;
    public final Show rightShow;

    public EitherShowFunction(Show leftShow, Show rightShow) {
        this.leftShow = leftShow;
        this.rightShow = rightShow;
    }

    public static F of(Show leftShow, Show rightShow) {
        return new EitherShowFunction(leftShow, rightShow);
    }

    @Override // fj.F
    public Object f(Object either) {
        return Show.f(this.leftShow, this.rightShow, (Either) either);
    }
}
