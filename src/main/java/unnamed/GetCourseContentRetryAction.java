/*
 * Connects the retry button of the offline message view to the course content presenter, so that
 * one retry starts the whole load chain again.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.coursecontent.CourseContentPresenter;

/**
 * Retry action for a failed cached read of the course content: repeats the cached read and the
 * network fetch that follows it, with the presenter's current arguments.
 */
public class GetCourseContentRetryAction implements OfflineMsgViewer.RetryAction {

    public final CourseContentPresenter presenter;

    public GetCourseContentRetryAction(CourseContentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void retry() {
        // All four arguments are read from the presenter when retry runs, not when this action was
        // built. A later change of course or detail state is therefore used.
        presenter.loadCourseContent(presenter.courseId, presenter.parentId, presenter.contentType, presenter.loadDetailState);
    }
}
