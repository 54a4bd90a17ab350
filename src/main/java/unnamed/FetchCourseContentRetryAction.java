/*
 * Retry action that runs the presenter's course content fetch again.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.coursecontent.CourseContentPresenter;

/**
 * Retry action for a failed network fetch of the course content: fetches it again with the
 * presenter's current arguments.
 */
public class FetchCourseContentRetryAction implements OfflineMsgViewer.RetryAction {

    public final CourseContentPresenter presenter;

    public FetchCourseContentRetryAction(CourseContentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void retry() {
        // No arguments are passed. The presenter uses whatever course and content it currently
        // holds.
        presenter.fetchCourseContent();
    }
}
