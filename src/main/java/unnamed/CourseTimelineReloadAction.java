/*
 * Subscribes to the uncached term reload. It forwards terms and errors to the cached load's
 * subscriber, and it alone ends the loading state and records the end of loading.
 */
package unnamed;

import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragmentPresenter;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;

import java.util.List;

import rx.Subscriber;

/**
 * Second step of the timeline load: receives the terms read again without the cache after the
 * cached load finished, shows them through the cached load's subscriber and ends the loading
 * state, which the cached load leaves open.
 */
public class CourseTimelineReloadAction extends Subscriber<List<? extends Term>> {
    public final CourseTimelineComponentFragmentPresenter.TermsLoadingSubscriber cachedLoad;

    public CourseTimelineReloadAction(CourseTimelineComponentFragmentPresenter.TermsLoadingSubscriber cachedLoad) {
        this.cachedLoad = cachedLoad;
    }

    @Override
    public void onNext(List<? extends Term> terms) {
        // Reuses the cached load's display path, so fresh terms replace the cached ones the same
        // way.
        this.cachedLoad.onNext(terms);
    }

    @Override
    public void onCompleted() {
        // The loading indicator stays on until the uncached reload completes. Calling this earlier
        // would hide it while stale data is shown.
        this.cachedLoad.outerPresenter.getViewer().loadingFinished();
        // Logs the perf "loading_end" event on the "course_timeline" logger. It fires only on
        // successful completion, never on error.
        TelemetryKit.getInstance().getLogManager().getLogger("course_timeline")
                .perf("loading_end", null);
    }

    /**
     * Errors take the cached load's path: logged, and shown with a retry of the whole load.
     */
    @Override
    public void onError(Throwable e) {
        this.cachedLoad.onError(e);
    }
}
