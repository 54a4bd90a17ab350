/*
 * Runnable that sends a failed course message again from the course overview.
 */
package unnamed;

import com.melnofen.android.courseoverview.library.CourseOverviewFragment;

/**
 * Run from the "not sent" snack bar of the course overview: asks the presenter to send the failed
 * course message again.
 */
public class RetryRunnable implements Runnable {
    public final CourseOverviewFragment fragment;

    public RetryRunnable(CourseOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The fragment may have gone while the delay ran.
        if (this.fragment.getPresenter() != null) {
            // The course id and organization flag are read from the fragment when the runnable
            // runs, not when it was made.
            this.fragment.getPresenter().retryCreateMessage(this.fragment.getCourseId(), this.fragment.isOrganization());
        }
    }
}
