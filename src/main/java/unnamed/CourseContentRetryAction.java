package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.coursecontent.CourseContentPresenter;

/**
 * Retry action that repeats the presenter's load with the arguments kept by the given subscriber.
 */
public class CourseContentRetryAction implements OfflineMsgViewer.RetryAction {

    public final CourseContentPresenter.LoadSubscriber subscriber;

    public CourseContentRetryAction(CourseContentPresenter.LoadSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void retry() {
        // The arguments are read when retry runs, not when the action is built.
        subscriber.presenter.retryLoad(subscriber.firstArg, subscriber.secondArg);
    }

}
