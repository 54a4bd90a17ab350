/*
 * Ordering function fixed on one schedule, which compares its location text against another
 * schedule's.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseSchedule;

import fj.F;
import fj.Ordering;

/**
 * Orders course schedules by their location text, so a course's places are listed
 * alphabetically.
 */
public class CourseScheduleOrderFunction implements F<CourseSchedule, Ordering> {
    public final CourseSchedule target;

    /**
     * The order argument is ignored; only the schedule compared against is kept.
     */
    public CourseScheduleOrderFunction(F<CourseSchedule, F<CourseSchedule, Ordering>> order, CourseSchedule courseSchedule) {
        this.target = courseSchedule;
    }

    @Override
    public Ordering f(CourseSchedule courseSchedule) {
        // String.valueOf turns a null location into "null" instead of throwing. For example,
        // target "Hall A" against "Room 2" compares negative and gives LT.
        return Ordering.fromInt(String.valueOf(this.target.location()).compareTo(String.valueOf(courseSchedule.location())));
    }
}
