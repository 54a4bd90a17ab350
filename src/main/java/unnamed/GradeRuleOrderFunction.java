/*
 * Inner half of a curried fj Ordering on grade rules, used to sort them so that the highest score
 * range comes first.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;

import fj.F;
import fj.Ordering;

/**
 * Second step of the curried order of grade rules: the highest range comes first, by its upper
 * bound and then its lower bound.
 */
public class GradeRuleOrderFunction implements F<GradeRule, Ordering> {
    public final F<GradeRule, F<GradeRule, Ordering>> outer;
    public final GradeRule first;

    public GradeRuleOrderFunction(F<GradeRule, F<GradeRule, Ordering>> outer, GradeRule first) {
        this.outer = outer;
        this.first = first;
    }

    @Override
    public Ordering f(GradeRule second) {
        // The arguments are swapped, second before first, to make the order descending. Example:
        // first max 90 and second max 100 gives compare(100, 90) = 1, so first ranks after second.
        int result = Double.compare(second.getMaxScore(), first.getMaxScore());
        if (result == 0) {
            // A tie on the upper bound falls back to the lower bound, again descending; rules
            // equal on both bounds give EQ.
            result = Double.compare(second.getMinScore(), first.getMinScore());
        }
        return Ordering.fromInt(result);
    }
}
