package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.coursecontent.CourseContentPresenter;
import com.melnofen.android.coursecontent.data.ContentItem;

/**
 * Retry action that repeats the presenter's item click with the item and course it was given.
 */
public class CourseContentRetryAction implements OfflineMsgViewer.RetryAction {

    public final CourseContentPresenter presenter;
    public final ContentItem firstArg;
    public final String secondArg;

    public CourseContentRetryAction(CourseContentPresenter presenter, ContentItem firstArg, String secondArg) {
        this.presenter = presenter;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void retry() {
        presenter.onItemClicked(firstArg, secondArg);
    }

}
