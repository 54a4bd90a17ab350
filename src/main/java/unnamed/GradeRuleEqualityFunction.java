/*
 * Inner half of a curried fj equality: the outer function captures the first rule and returns this
 * object, which compares it with a second.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;

import fj.F;

/**
 * Second step of the curried equality of grade rules: two rules are the same when they cover the
 * same score range.
 */
public class GradeRuleEqualityFunction implements F<GradeRule, Boolean> {
    public final F<GradeRule, F<GradeRule, Boolean>> outer;
    public final GradeRule first;

    public GradeRuleEqualityFunction(F<GradeRule, F<GradeRule, Boolean>> outer, GradeRule first) {
        this.outer = outer;
        this.first = first;
    }

    @Override
    public Boolean f(GradeRule second) {
        // Only the score range counts, so two rules that differ in anything else are still equal.
        // Example: two rules both spanning 90 to 100 match.
        return first.getMinScore() == second.getMinScore() && first.getMaxScore() == second.getMaxScore();
    }
}
