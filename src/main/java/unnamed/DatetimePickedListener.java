package unnamed;

import com.melnofen.android.bbcourse.announcementcreate.create.CourseAnnouncementNewFragment;
import com.melnofen.android.bbcourse.announcementcreate.create.CourseAnnouncementNewFragment$KeepUntilListener;
import com.melnofen.mobile.android.bbkit.view.DatetimePickerDialog;

import java.util.Date;

/**
 * Forwards a date picked in the dialog to the announcement presenter.
 */
public class DatetimePickedListener implements DatetimePickerDialog.OnDatetimePickedListener {
    public final CourseAnnouncementNewFragment$KeepUntilListener listener;

    public DatetimePickedListener(CourseAnnouncementNewFragment$KeepUntilListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDatetimePicked(Date date) {
        // Passes the date as epoch milliseconds; a null date would throw NullPointerException
        // here.
        CourseAnnouncementNewFragment.getPresenter(listener.this$0).onKeepUntilDatetimeSelected(date.getTime());
    }
}
