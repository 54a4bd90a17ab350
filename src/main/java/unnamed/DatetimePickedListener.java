/*
 * Bridges the date-time picker dialog to the announcement fragment: each picked date is forwarded
 * to the fragment's presenter as epoch milliseconds through onKeepUntilDatetimeSelected.
 */
package unnamed;

import com.melnofen.android.bbcourse.announcementcreate.create.CourseAnnouncementNewFragment;
import com.melnofen.mobile.android.bbkit.view.DatetimePickerDialog;

import java.util.Date;

public class DatetimePickedListener implements DatetimePickerDialog.OnDatetimePickedListener {
    public final CourseAnnouncementNewFragment fragment;

    public DatetimePickedListener(CourseAnnouncementNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDatetimePicked(Date date) {
        // Date.getTime gives milliseconds since the epoch; a null date would throw here before the
        // presenter is reached.
        fragment.presenter.onKeepUntilDatetimeSelected(date.getTime());
    }
}
