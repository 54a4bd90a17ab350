/*
 * Connects the offline message viewer's retry hook to a course timeline presenter that is fixed at
 * construction.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragmentPresenter;

public class CourseTimelineRetryAction implements OfflineMsgViewer.RetryAction {
    /**
     * Every retry is sent to this presenter; it is not replaced after construction.
     */
    public final CourseTimelineComponentFragmentPresenter handler;

    public CourseTimelineRetryAction(final CourseTimelineComponentFragmentPresenter handler) {
        super();
        this.handler = handler;
    }

    @Override
    public void retry() {
        // A retry repeats the full timeline load on the presenter.
        this.handler.loadCourseTimeline();
    }
}
