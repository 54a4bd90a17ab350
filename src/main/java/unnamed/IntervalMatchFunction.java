package unnamed;

import com.melnofen.mobile.shared.model.course.bean.CourseArrangementBean;

import fj.F;

/**
 * Maps to true for all items whose interval are same with the target
 */
public class IntervalMatchFunction
        implements F<CourseArrangementBean, Boolean> {
    public final CourseArrangementBean target;

    /**
     * The matcher argument is ignored; only the target arrangement is kept.
     */
    public IntervalMatchFunction(F<CourseArrangementBean, F<CourseArrangementBean, Boolean>> matcher, CourseArrangementBean courseArrangementBean) {
        this.target = courseArrangementBean;
    }

    @Override
    public Boolean f(CourseArrangementBean courseArrangementBean) {
        // Compares with ==, so equality depends on the type getInterval returns; the target must
        // be non-null.
        return this.target.getInterval() == courseArrangementBean.getInterval();
    }
}
