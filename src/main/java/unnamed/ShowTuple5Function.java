/*
 * Holds one Show for each position of a five-element tuple. When applied, it casts its argument to
 * P5 and returns Show.y called with the five Show instances and that tuple.
 */
package unnamed;

import fj.F;
import fj.P5;
import fj.Show;

public final class ShowTuple5Function implements F {

    public final Show firstShow;
    public final Show secondShow;
    public final Show thirdShow;
    public final Show fourthShow;
    public final Show fifthShow;

    public static F of(Show firstShow, Show secondShow, Show thirdShow, Show fourthShow, Show fifthShow) {
        return new ShowTuple5Function(firstShow, secondShow, thirdShow, fourthShow, fifthShow);
    }

    public ShowTuple5Function(Show firstShow, Show secondShow, Show thirdShow, Show fourthShow, Show fifthShow) {
        this.firstShow = firstShow;
        this.secondShow = secondShow;
        this.thirdShow = thirdShow;
        this.fourthShow = fourthShow;
        this.fifthShow = fifthShow;
    }

    @Override
    public Object f(Object x0) {
        // The Show arguments go in field order, first to fifth, ahead of the tuple. An argument
        // that is not a P5 throws ClassCastException.
        return Show.y(firstShow, secondShow, thirdShow, fourthShow, fifthShow, (P5) x0);
    }
}
