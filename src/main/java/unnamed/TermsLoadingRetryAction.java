/*
 * Bound to one TermsLoadingSubscriber and handed to the offline message. When the user retries, it
 * reaches the presenter that owns that subscriber through its outerPresenter field.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragmentPresenter;

/**
 * Retry hook for the offline message; reruns the full course timeline load on the subscriber's
 * outer presenter.
 */
public class TermsLoadingRetryAction implements OfflineMsgViewer.RetryAction {
    /**
     * Kept so the retry reaches the same presenter instance whose load failed.
     */
    public final CourseTimelineComponentFragmentPresenter.TermsLoadingSubscriber subscriber;

    public TermsLoadingRetryAction(CourseTimelineComponentFragmentPresenter.TermsLoadingSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override // com.melnofen.android.base.mvp.OfflineMsgViewer.RetryAction
    public void retry() {
        // The whole timeline is reloaded, not only the terms that failed.
        this.subscriber.outerPresenter.loadCourseTimeline();
    }
}
