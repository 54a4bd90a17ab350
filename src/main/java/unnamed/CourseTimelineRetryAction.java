package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragmentPresenter$TimelineLoadHandler;

/**
 * Retry action for the offline message that reloads the course timeline.
 */
public class CourseTimelineRetryAction implements OfflineMsgViewer.RetryAction {
    public final CourseTimelineComponentFragmentPresenter$TimelineLoadHandler handler;

    public CourseTimelineRetryAction(final CourseTimelineComponentFragmentPresenter$TimelineLoadHandler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public void retry() {
        // Reaches through the handler to its enclosing presenter, so a retry repeats the full
        // timeline load.
        this.handler.this$0.loadCourseTimeline();
    }
}
