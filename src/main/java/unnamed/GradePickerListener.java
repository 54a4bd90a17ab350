/*
 * Turns grade picker clicks into changes on the sticky data of the header owned by the outer click
 * handler. A selected grade is queued for posting only when it is non-null, has a non-empty raw
 * score, and isSameRawScore says it differs from the current grade's score. Any other selection
 * sets view status 0 and clears the post flag. Each handler fetches the sticky data and popup
 * afresh through the header's static accessors rather than keeping them.
 */
package unnamed;

import android.text.TextUtils;

import com.melnofen.android.bbassessmentgrading.library.util.AssessmentGradingUtils;
import com.melnofen.android.bbassessmentgrading.library.view.stickyheader.AssessmentGradingStickyHeader;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePicker;

/**
 * The listener for the grade picker.
 * Every user interaction dismisses the picker popup.
 */

public class GradePickerListener implements BbKitGradePicker.OnPickerItemClickListener {

    public final AssessmentGradingStickyHeader.GradeClickHandler outer;

    public GradePickerListener(AssessmentGradingStickyHeader.GradeClickHandler sticky_this) {
        outer = sticky_this;
    }

    @Override
    public void onGradeSelected(Grade grade) {
        Grade currentGrade = AssessmentGradingStickyHeader.getStickyData(outer.this$0).getGrade();
        // Both checks on the selected grade run before isSameRawScore, so the current grade is
        // read only when the selection has a raw score; it must be non-null at that point.
        if (grade != null && !TextUtils.isEmpty(grade.getRawScore())
                && !AssessmentGradingUtils.isSameRawScore(currentGrade.getRawScore(), grade.getRawScore())) {
            AssessmentGradingStickyHeader.getStickyData(outer.this$0).setPostGrade(grade);
            AssessmentGradingStickyHeader.getStickyData(outer.this$0).setNeedPost(true);
        } else {
            AssessmentGradingStickyHeader.getStickyData(outer.this$0).setViewStatus(0);
            AssessmentGradingStickyHeader.getStickyData(outer.this$0).setNeedPost(false);
        }
        if (AssessmentGradingStickyHeader.getPopupWindow(outer.this$0) != null) {
            AssessmentGradingStickyHeader.getPopupWindow(outer.this$0).dismiss();
        }
    }

    @Override
    public void onManualOverrideClicked() {
        // Only the view status changes here, so a grade already queued by onGradeSelected and its
        // post flag stay as they were.
        AssessmentGradingStickyHeader.getStickyData(outer.this$0).setViewStatus(2);
        if (AssessmentGradingStickyHeader.getPopupWindow(outer.this$0) != null) {
            AssessmentGradingStickyHeader.getPopupWindow(outer.this$0).dismiss();
        }
    }

    @Override
    public void onCloseClicked() {
        if (AssessmentGradingStickyHeader.getPopupWindow(outer.this$0) != null) {
            AssessmentGradingStickyHeader.getPopupWindow(outer.this$0).dismiss();
        }
    }
}
