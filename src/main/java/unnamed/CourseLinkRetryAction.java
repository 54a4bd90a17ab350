package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.coursecontent.CourseContentPresenter;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.CourseLinkAttribute;

public class CourseLinkRetryAction implements OfflineMsgViewer.RetryAction {

    public final CourseContentPresenter presenter;
    public final String first;
    public final ContentItem<CourseLinkAttribute> second;

    public CourseLinkRetryAction(CourseContentPresenter presenter, String first, ContentItem<CourseLinkAttribute> second) {
        this.presenter = presenter;
        this.first = first;
        this.second = second;
    }

    @Override
    public void retry() {
        // Repeats the course link detail request with the same course id and link item.
        presenter.getCourseLinkItemDetail(first, second);
    }

}
