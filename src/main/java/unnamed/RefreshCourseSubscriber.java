/*
 * Subscriber for a course refresh that closes the presenter's refresh loading indicator on both
 * completion and error, then defers to the base subscriber; onStart is overridden to do nothing.
 */
package unnamed;

import com.melnofen.android.bbcourseassessments.instructor.CourseAssessmentsPresenter;
import com.melnofen.android.bbcourseassessments.instructor.InitialLoadSubscriber;

public class RefreshCourseSubscriber extends CourseAssessmentsPresenter.CourseAssessmentsSubscriber {
    public final InitialLoadSubscriber owner;

    public RefreshCourseSubscriber(InitialLoadSubscriber initialLoadSubscriber) {
        // the superclass is an inner class of the presenter
        initialLoadSubscriber.presenter.super();
        this.owner = initialLoadSubscriber;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(Throwable e) {
        // The indicator is closed before super.onError runs, so it is hidden even if the base
        // error handling throws.
        this.owner.presenter.closeRefreshCourseLoading();
        super.onError(e);
    }

    @Override
    public void onCompleted() {
        this.owner.presenter.closeRefreshCourseLoading();
        super.onCompleted();
    }
}
