/*
 * Dismiss listener that chains the grading notices: closing the first one, in any way, asks the
 * fragment's action listener to show the next.
 */
package unnamed;

import android.content.DialogInterface;

import com.melnofen.android.bbassessmentgrading.library.AssessmentGradingMainFragment;

/**
 * Once the multiple-criteria notice is closed, the no-points notice may follow.
 */
public class MultipleCriteriaDismissListener implements DialogInterface.OnDismissListener {
    public final AssessmentGradingMainFragment.SubFragmentActionListener outer;

    public MultipleCriteriaDismissListener(AssessmentGradingMainFragment.SubFragmentActionListener outer) {
        this.outer = outer;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismiss, including a back press or cancel, not only on button taps.
        this.outer.showNoPointDialog();
    }
}
