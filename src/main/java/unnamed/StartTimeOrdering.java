/*
 * Supplies the inner half of a curried comparator for Functional Java. Each instance is bound to
 * one target time and compares it with another time. The result is LT, EQ or GT from the sign of a
 * three-key comparison.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseScheduleTime;

import fj.F;
import fj.Ordering;

/**
 * Orders a target time against another by start time, then end time, then weekday; only the very
 * same meeting is EQ, so nub drops exact duplicates only.
 */
public class StartTimeOrdering implements F<CourseScheduleTime, Ordering> {
    public final CourseScheduleTime target;

    /**
     * The outer function is not used; only the target time is kept.
     */
    public StartTimeOrdering(F<CourseScheduleTime, F<CourseScheduleTime, Ordering>> outer, CourseScheduleTime target) {
        this.target = target;
    }

    @Override
    public Ordering f(CourseScheduleTime other) {
        int result = Long.compare(target.getStartTimeOfDay(), other.getStartTimeOfDay());
        // Ties on start fall through to end, so equal starts with ends 10 and 11 give -1, that is
        // LT.
        if (result == 0) {
            result = Long.compare(target.getEndTimeOfDay(), other.getEndTimeOfDay());
        }
        if (result == 0) {
            // Weekdays compare by getWeekdayValue, not by enum order, so which day counts as first
            // follows that mapping.
            result = Integer.compare(CourseScheduleTime.getWeekdayValue(target.getDayOfWeek()),
                    CourseScheduleTime.getWeekdayValue(other.getDayOfWeek()));
        }
        // fromInt maps a negative result to LT, zero to EQ and a positive one to GT.
        return Ordering.fromInt(result);
    }
}
