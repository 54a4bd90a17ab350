/*
 * Ordering function fixed on one target day, which compares it with another day by the weekday
 * values from CourseScheduleTime.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseScheduleTime;

import fj.F;
import fj.Ordering;

/**
 * Orders a target day against another by their weekday values (CourseScheduleTime.getWeekdayValue,
 * so Sunday comes last where weeks start on Monday).
 */
public class DayOfWeekOrdering implements F<CourseScheduleTime.DayOfWeek, Ordering> {
    public final CourseScheduleTime.DayOfWeek target;

    /**
     * The outer function is not used; only the target day is kept.
     */
    public DayOfWeekOrdering(F<CourseScheduleTime.DayOfWeek, F<CourseScheduleTime.DayOfWeek, Ordering>> outer,
                             CourseScheduleTime.DayOfWeek target) {
        this.target = target;
    }

    @Override
    public Ordering f(CourseScheduleTime.DayOfWeek other) {
        // Integer.compare gives -1, 0 or 1. For example, a target whose weekday value is 2 against
        // one of 5 gives LT.
        return Ordering.fromInt(Integer.compare(CourseScheduleTime.getWeekdayValue(target),
                CourseScheduleTime.getWeekdayValue(other)));
    }
}
