/*
 * Retry action for an offline message view. It keeps the presenter, course id and link item passed
 * at construction, and each retry() call asks the presenter for that link's detail again.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.coursecontent.CourseContentPresenter;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.CourseLinkAttribute;

public class CourseLinkRetryAction implements OfflineMsgViewer.RetryAction {

    /**
     * All three fields are final, so every retry repeats exactly the first request.
     */
    public final CourseContentPresenter presenter;
    public final String courseId;
    public final ContentItem<CourseLinkAttribute> courseLinkItem;

    public CourseLinkRetryAction(CourseContentPresenter presenter, String courseId, ContentItem<CourseLinkAttribute> courseLinkItem) {
        this.presenter = presenter;
        this.courseId = courseId;
        this.courseLinkItem = courseLinkItem;
    }

    @Override
    public void retry() {
        // Repeats the course link detail request with the same course id and link item.
        presenter.getCourseLinkItemDetail(courseId, courseLinkItem);
    }

}
