/*
 * Predicate for Functional Java filters and groupings of course arrangements. Two arrangements
 * belong together when their getInterval values are equal, whatever their days or times.
 */
package unnamed;

import com.melnofen.mobile.shared.model.course.bean.CourseArrangementBean;

import fj.F;

/**
 * Maps to true for all weekly items that fall in the same week group as the target: the same
 * repeat interval.
 */
public class WeekGroupMatchFunction
        implements F<CourseArrangementBean, Boolean> {
    public final CourseArrangementBean target;

    /**
     * The matcher argument is ignored; only the target arrangement is kept.
     */
    public WeekGroupMatchFunction(F<CourseArrangementBean, F<CourseArrangementBean, Boolean>> matcher, CourseArrangementBean courseArrangementBean) {
        this.target = courseArrangementBean;
    }

    @Override
    public Boolean f(CourseArrangementBean courseArrangementBean) {
        // The target always matches itself, so a group built around it is never empty.
        return this.target.getInterval() == courseArrangementBean.getInterval();
    }
}
