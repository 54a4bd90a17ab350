package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.coursecontent.CourseContentPresenter;

public class CourseLinkRetryAction implements OfflineMsgViewer.RetryAction {

    public final CourseContentPresenter.CourseLinkDetailSubscriber outer;

    public CourseLinkRetryAction(CourseContentPresenter.CourseLinkDetailSubscriber outer) {
        this.outer = outer;
    }

    @Override
    public void retry() {
        // Repeats the course link detail request with the same first and second values held by the
        // outer subscriber.
        outer.presenter.getCourseLinkItemDetail(outer.first, outer.second);
    }

}
