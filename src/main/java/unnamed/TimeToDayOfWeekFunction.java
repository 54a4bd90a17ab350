/*
 * Projects a meeting time onto its weekday for a Functional Java map. The constructor drops its
 * argument, so instances hold no state and one can be reused for any list.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseScheduleTime;

import fj.F;

import java.util.List;

/**
 * Maps a meeting time to its day of week.
 */
public class TimeToDayOfWeekFunction implements F<CourseScheduleTime, CourseScheduleTime.DayOfWeek> {

    /**
     * The outer function is not used.
     */
    public TimeToDayOfWeekFunction(F<fj.data.List<CourseScheduleTime>, List<CourseScheduleTime.DayOfWeek>> outer) {
    }

    @Override
    public CourseScheduleTime.DayOfWeek f(CourseScheduleTime time) {
        return time.getDayOfWeek();
    }
}
