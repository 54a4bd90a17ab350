/*
 * Retry action for the offline message of the course calendar, built from the calendar subscriber
 * whose load failed.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;

/**
 * Retry of the offline message on the course calendar: loads the calendar of the failed request
 * again.
 */
public class OfflineMessageListener implements OfflineMsgViewer.RetryAction {
    public final CourseCalendarSubscriber subscriber;

    public OfflineMessageListener(CourseCalendarSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    /**
     * Restarts the load through the subscriber's presenter, reading the values when retry runs.
     */
    @Override
    public void retry() {
        // The subscriber keeps the course id and the organization flag it was loaded with.
        this.subscriber.presenter.loadCourseCalendar(this.subscriber.courseId, this.subscriber.isOrganization);
    }
}
