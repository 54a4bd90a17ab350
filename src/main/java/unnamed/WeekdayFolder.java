/*
 * Appends one more weekday to the text folded so far. The separator resource is fixed to the
 * schedule time separator, and the first text comes from the caller.
 */
package unnamed;

import android.content.Context;

import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.ax.AxStringResource;

/**
 * Second step of folding weekday names that are not consecutive: joins the days so far with the
 * next one through the schedule separator.
 */
public class WeekdayFolder extends ResourceFolderFunction {

    public WeekdayFolder(Context context, AxStringResource first) {
        super(context, R.string.bbfoundation_course_schedule_util_time_separator, first);
    }
}
