/*
 * Inner half of a curried fj predicate over course arrangements, used to find the items that share
 * a target's monthly slot.
 */
package unnamed;

import com.melnofen.mobile.shared.model.course.bean.CourseArrangementBean;

import fj.F;

/**
 * Maps to true for all monthly items that fall in the same month group as the target: the same
 * repeat interval and the same day of the month.
 */
public class MonthGroupMatchFunction
        implements F<CourseArrangementBean, Boolean> {
    /**
     * The arrangement the others are compared against; fixed at construction.
     */
    public final CourseArrangementBean target;

    /**
     * The matcher argument is ignored; only the target arrangement is kept.
     */
    public MonthGroupMatchFunction(F<CourseArrangementBean, F<CourseArrangementBean, Boolean>> matcher, CourseArrangementBean courseArrangementBean) {
        this.target = courseArrangementBean;
    }

    @Override
    public Boolean f(CourseArrangementBean courseArrangementBean) {
        // Both checks must hold. Example: a target with interval 1 on day 15 matches an item with
        // interval 1 on day 15, but not one with interval 2 on day 15.
        return this.target.getInterval() == courseArrangementBean.getInterval()
                && this.target.getDayInMonth() == courseArrangementBean.getDayInMonth();
    }
}
