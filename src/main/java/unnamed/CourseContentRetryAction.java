package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.coursecontent.CourseContentPresenter;
import com.melnofen.android.coursecontent.data.ContentItem;

/**
 * Retry action that repeats the presenter's item click with the item and course it was given.
 */
public class CourseContentRetryAction implements OfflineMsgViewer.RetryAction {

    public final CourseContentPresenter presenter;
    public final ContentItem contentItem;
    public final String courseId;

    public CourseContentRetryAction(CourseContentPresenter presenter, ContentItem contentItem, String courseId) {
        this.presenter = presenter;
        this.contentItem = contentItem;
        this.courseId = courseId;
    }

    @Override
    public void retry() {
        presenter.onItemClicked(contentItem, courseId);
    }

}
