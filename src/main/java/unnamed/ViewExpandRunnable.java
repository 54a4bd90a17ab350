/*
 * Holds the fragment so an expand request can be posted and run later. run only calls
 * expandComposeMessageEditor, so the layout change happens on whichever thread runs it.
 */
package unnamed;

import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageDetailsUltraFragment;

/**
 * Run on the UI thread when the reply editor of the Ultra message detail asks to expand: the
 * compose area takes the full height.
 */
public class ViewExpandRunnable implements Runnable {
    public final CourseMessageDetailsUltraFragment fragment;

    public ViewExpandRunnable(CourseMessageDetailsUltraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.expandComposeMessageEditor();
    }
}
