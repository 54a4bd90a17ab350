/*
 * Button listener for the multiple-criteria notice dialog; both buttons only dismiss it.
 */
package unnamed;

import com.melnofen.android.bbassessmentgrading.library.AssessmentGradingMainFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * Closes the rubric notice when its button is tapped.
 */
public class MultipleCriteriaDialogListener implements BbKitAlertDialog.AlertDialogListener {
    public final AssessmentGradingMainFragment.SubFragmentActionListener outer;
    public final BbKitAlertDialog dialog;

    public MultipleCriteriaDialogListener(AssessmentGradingMainFragment.SubFragmentActionListener outer, BbKitAlertDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onTapPrimaryButton() {
        // If MultipleCriteriaDismissListener is set on this dialog, dismissing here is what leads
        // on to the no-points notice.
        this.dialog.dismiss();
    }

    @Override
    public void onTapSecondaryButton() {
        // Same as the primary button, so whichever button is tapped, the dialog just closes.
        this.dialog.dismiss();
    }
}
