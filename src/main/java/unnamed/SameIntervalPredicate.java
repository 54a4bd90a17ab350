/*
 * Predicate that keeps one course arrangement and, for each arrangement it is given, reports
 * whether both have the same getInterval value.
 */
package unnamed;

import com.melnofen.android.bbinstructor.util.CourseSDKUtil$ArrangementFilter;
import com.melnofen.mobile.shared.model.course.bean.CourseArrangementBean;

import fj.F;

public class SameIntervalPredicate implements F<CourseArrangementBean, Boolean> {
    public final CourseArrangementBean target;

    public SameIntervalPredicate(CourseSDKUtil$ArrangementFilter filter, CourseArrangementBean arr) {
        this.target = arr;
    }

    @Override // fj.F
    public Boolean f(CourseArrangementBean sibling) {
        // The stored target is the left operand and the argument the right.
        return this.target.getInterval() == sibling.getInterval();
    }
}
