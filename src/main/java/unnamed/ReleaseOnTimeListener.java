/*
 * Callback from the date-time picker of the new course announcement screen.
 */
package unnamed;

import com.melnofen.android.bbcourse.announcementcreate.create.CourseAnnouncementNewFragment;
import com.melnofen.mobile.android.bbkit.view.DatetimePickerDialog;

import java.util.Date;

/**
 * Forwards the "display after" date picked in the dialog to the announcement presenter.
 */
public class ReleaseOnTimeListener implements DatetimePickerDialog.OnDatetimePickedListener {
    public final CourseAnnouncementNewFragment fragment;

    public ReleaseOnTimeListener(CourseAnnouncementNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDatetimePicked(Date date) {
        // The Date becomes epoch milliseconds before it reaches the presenter. The fragment's
        // presenter field is read at pick time, so it must be set by then.
        fragment.presenter.onReleaseOnDatetimeSelected(date.getTime());
    }
}
