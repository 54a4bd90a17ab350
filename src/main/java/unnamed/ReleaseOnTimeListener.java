package unnamed;

import com.melnofen.android.bbcourse.announcementcreate.create.CourseAnnouncementNewFragment;
import com.melnofen.mobile.android.bbkit.view.DatetimePickerDialog;

import java.util.Date;

/**
 * Forwards the "display after" date picked in the dialog to the announcement presenter.
 */
public class ReleaseOnTimeListener implements DatetimePickerDialog.OnDatetimePickedListener {
    public final CourseAnnouncementNewFragment listener;

    public ReleaseOnTimeListener(CourseAnnouncementNewFragment listener) {
        this.listener = listener;
    }

    @Override
    public void onDatetimePicked(Date date) {
        listener.presenter.onReleaseOnDatetimeSelected(date.getTime());
    }
}
