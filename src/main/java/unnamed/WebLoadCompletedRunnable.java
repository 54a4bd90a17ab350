/*
 * Carries one message detail fragment to whichever thread runs it; run only passes false to
 * showSkeletonLoading, so the placeholder rows are hidden there.
 */
package unnamed;

import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageDetailsUltraFragment;

/**
 * Run on the UI thread once the Ultra message detail page has rendered the conversation: the
 * skeleton rows shown while it loaded are taken away.
 */
public class WebLoadCompletedRunnable implements Runnable {
    public final CourseMessageDetailsUltraFragment fragment;

    public WebLoadCompletedRunnable(CourseMessageDetailsUltraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showSkeletonLoading(false);
    }
}
