/*
 * Fixes ResourceFolderFunction's separator resource to the schedule time separator, so the only
 * varying input is the already folded first text passed in.
 */
package unnamed;

import android.content.Context;

import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.ax.AxStringResource;

/**
 * Second step of folding a day's time ranges: joins the ranges so far with the next one through
 * the schedule time separator.
 */
public class TimeRangeFolder extends ResourceFolderFunction {

    public TimeRangeFolder(Context context, AxStringResource first) {
        super(context, R.string.bbfoundation_course_schedule_util_time_separator, first);
    }
}
