/*
 * Drives a sticky grading header that shows the current AssessmentGradingStickyData in two parts:
 * an override section with a status text and a read-only pill, and an editable or pickable grade
 * pill. User actions leave through three PublishSubjects. A finished edit or a letter picked in
 * the tablet popup marks the data for posting and emits on postGradeSubject. Criteria grades and
 * phone letter picks emit on gradePickSubject. The comment icon emits on addCommentSubject. The
 * pill's mode (default, edit, pick, loading) is mirrored into stickyData's view status, so setData
 * and reset can restore it. The pill handlers read stickyData, so setData is expected before the
 * user interacts.
 */
package com.melnofen.android.bbassessmentgrading.library.view.stickyheader;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.PopupWindowCompat;

import com.melnofen.android.bbassessmentgrading.library.R;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingStickyData;
import com.melnofen.android.bbassessmentgrading.library.util.AssessmentGradingUtils;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.util.BbKitTextSpanHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitGradablePillView;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePicker;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.List;

import rx.subjects.PublishSubject;

public class AssessmentGradingStickyHeader
{
    /**
     * Replaced by setData and read at event time by every listener here, so events always carry
     * the data most recently bound.
     */
    public AssessmentGradingStickyData stickyData;
    // Context root view.
    public View rootView;

    /**
     * Receives stickyData after setPostGrade and setNeedPost(true), when a typed or popup-picked
     * grade differs and should be posted.
     */
    public PublishSubject<AssessmentGradingStickyData> postGradeSubject;
    /**
     * Receives stickyData when a criteria grade, or on phones a letter grade, is to be picked
     * outside this header.
     */
    public PublishSubject<AssessmentGradingStickyData> gradePickSubject;
    /**
     * Receives stickyData when the comment icon is tapped; before any setData call the emitted
     * value is null.
     */
    public PublishSubject<AssessmentGradingStickyData> addCommentSubject;


    // Grade pill view
    public BbKitGradablePillView gradePillView;

    // Override grade sticky header top part
    public LinearLayout overrideContainer;
    /**
     * Same view as the add-comment button wired in the constructor; disableGradeView and
     * enableGradeView toggle its clickability.
     */
    public AppCompatImageView commentImageView;
    public BbKitTextView overrideTextView;
    public BbKitGradePillView overrideGradePillView;

    // Grade picker popup window.
    public PopupWindow popupWindow;

    /**
     * Instantiates a new Assessment grading sticky header.
     *
     * @param rootView           the root view
     * @param postGradeSubject   the subject notified when a grade needs to be posted
     * @param gradePickSubject   the subject notified when a grade needs to be picked
     * @param addCommentSubject  the add comment subject
     */
    public AssessmentGradingStickyHeader(View rootView,
                                         PublishSubject<AssessmentGradingStickyData> postGradeSubject,
                                         PublishSubject<AssessmentGradingStickyData> gradePickSubject,
                                         PublishSubject<AssessmentGradingStickyData> addCommentSubject) {
        this.rootView = rootView;
        this.postGradeSubject = postGradeSubject;
        this.gradePickSubject = gradePickSubject;
        this.addCommentSubject = addCommentSubject;

        // The listener reads stickyData at click time rather than at construction, so it emits
        // whatever setData stored last.
        rootView.findViewById(R.id.assessment_grading_content_sticky_header_add_comment).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AssessmentGradingStickyHeader.this.addCommentSubject.onNext(stickyData);
                    }
                });

        gradePillView = (BbKitGradablePillView) rootView.findViewById(R.id.assessment_grading_content_sticky_header_grade_pill);
        overrideContainer = (LinearLayout) rootView.findViewById(R.id.assessment_grading_sticky_top_container);
        commentImageView = (AppCompatImageView) rootView.findViewById(R.id.assessment_grading_content_sticky_header_add_comment);
        overrideTextView= (BbKitTextView) rootView.findViewById(R.id.assessment_grading_content_sticky_header_top_status_text);
        rootView.findViewById(R.id.assessment_grading_content_sticky_header_top_override_text);
        overrideGradePillView = (BbKitGradePillView) rootView.findViewById(R.id.assessment_grading_content_sticky_header_top_grade_pill);

        // Make override grade pill un-clickable.
        overrideGradePillView.setClickable(false);

        // Every path returns true. A null grade, an empty raw score, an unchanged raw score or a
        // finish from any other source resets the pill to default. Only a keyboard-done or
        // focus-lost finish with a new score asks for a post, leaving the pill's state untouched.
        gradePillView.setEditFinishedListener(new BbKitGradablePillView.OnGradeEditFinishedListener() {
            @Override
            public boolean onGradeEditFinished(BbKitGradablePillView.GradeEditFinishFrom from, Grade grade) {
                // The keyboard is hidden before any check, so it closes on every outcome,
                // including the early returns.
                KeyboardUtil.hideKeyboard(gradePillView.getContext(), gradePillView);

                // No grade: go back to normal mode.
                if (grade == null) {
                    // Status is written to stickyData as well as reset on the pill, so a later
                    // setData or reset does not bring back edit mode.
                    stickyData.setViewStatus(BbKitGradablePillView.STATE_DEFAULT);
                    gradePillView.reset();
                    return true;
                }

                // Empty raw score: go back to normal mode.
                String rawScore = grade.getRawScore();
                if (TextUtils.isEmpty(rawScore)) {
                    stickyData.setViewStatus(BbKitGradablePillView.STATE_DEFAULT);
                    gradePillView.reset();
                    return true;
                }

                // Unchanged raw score: go back to normal mode.
                Grade currentGrade = stickyData.getGrade();
                // With no current grade, any non-empty score goes on to be posted; with one,
                // isSameRawScore decides whether it counts as unchanged.
                if (currentGrade != null && AssessmentGradingUtils.isSameRawScore(currentGrade.getRawScore(), rawScore)) {
                    stickyData.setViewStatus(BbKitGradablePillView.STATE_DEFAULT);
                    gradePillView.reset();
                    return true;
                }

                // Only these two sources post. Any other finish source falls through to the reset
                // below and the typed grade is dropped.
                switch (from) {
                    case KEYBOARD_DONE:
                    case FOCUS_LOST:
                        stickyData.setPostGrade(grade);
                        stickyData.setNeedPost(true);
                        AssessmentGradingStickyHeader.this.postGradeSubject.onNext(stickyData);
                        return true;
                    default:
                        break;
                }

                stickyData.setViewStatus(BbKitGradablePillView.STATE_DEFAULT);
                gradePillView.reset();
                return true;
            }
        });

        gradePillView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(v instanceof BbKitGradablePillView)) {
                    return;
                }
                // Criteria totals without rubric grading permission are read-only; setData also
                // makes the pill unclickable in that case.
                if ((stickyData.isCriteria()) && !stickyData.isAllowRubricGrading()) {
                    return;
                }
                // The instanceof check above guarantees this cast.
                BbKitGradablePillView gradablePillView = (BbKitGradablePillView) v;
                GradeStatus gradeStatus = stickyData.getGradeStatus();

                // Stay in edit mode when already editing.
                if (gradablePillView.isInEdit()) {
                    gradablePillView.setToEdit();
                }

                // Return if the view is in grading state.
                if (stickyData.getViewStatus() == BbKitGradablePillView.STATE_LOADING) {
                    return;
                }

                // Return if we are on 1. Edit mode 2. Pick mode 3. Cnf posted mode
                if (gradablePillView.isInEdit() || gradablePillView.isInPick() || (gradeStatus != null && gradeStatus == GradeStatus.POSTED)) {
                    return;
                }

                // We need the grade, grade type, totalScore to make further decision and gradeRules for quick options.
                final Grade currentGrade = stickyData.getGrade();
                final List<GradeRule> gradeRules = stickyData.getGradeRules();
                // The action depends on grade type and total score, and letter picking needs the
                // rules. If any is missing, or the total equals Double.MAX_VALUE, the click does
                // nothing.
                if (currentGrade == null || currentGrade.getGradeType() == null || currentGrade.getTotalScore() == null
                        || currentGrade.getTotalScore() == Double.MAX_VALUE || gradeRules == null) {
                    return;
                }

                // Criteria totals always go to pick mode and are passed to gradePickSubject,
                // whatever the grade type or device; a missing current criterion stops this.
                if (stickyData.isCriteria()) {
                    // Click and pick pill when total is criteria.
                    if (stickyData.getCurrentGradingCriteria() == null) {
                        return;
                    }
                    stickyData.setViewStatus(BbKitGradablePillView.STATE_PICK);
                    gradablePillView.setToPick();
                    gradePickSubject.onNext(stickyData);
                    return;
                }

                // Click and pick pill (current is not grade letter, grade type string or numeric). Translate to edit mode.
                if (currentGrade.getGradeType() != Grade.GradeType.LETTER) {
                    // Numeric and other non-letter grades are typed in; the result arrives through
                    // the edit-finished listener above.
                    stickyData.setViewStatus(BbKitGradablePillView.STATE_EDIT);
                    gradablePillView.setToEdit();
                    return;
                }

                // Pick state is set before choosing popup or subject. PopupDismissListener relies
                // on this to fall back to default when the popup closes while the status is still
                // STATE_PICK.
                stickyData.setViewStatus(BbKitGradablePillView.STATE_PICK);
                gradablePillView.setToPick();

                // Click and pick pill (tablet, current grade type is letter). Enable pop window.
                if (DeviceUtil.isTablet(v.getContext())) {
                    // Replaces any earlier popup reference; GradePickerListener reads popupWindow
                    // to dismiss it after a choice.
                    popupWindow = BbKitGradePicker.createPopWithPickerView(v.getContext(), stickyData.getGrade(),
                            stickyData.getGradeRules(), new GradePickerListener(AssessmentGradingStickyHeader.this));
                    popupWindow.setOnDismissListener(new PopupDismissListener(AssessmentGradingStickyHeader.this, gradablePillView));
                    // Anchored to the pill, with the picker aligned by Gravity.TOP | Gravity.END.
                    PopupWindowCompat.showAsDropDown(popupWindow, gradablePillView, 0, 0, Gravity.TOP | Gravity.END);
                    return;
                }

                // Click and pick pill (phone, current grade type is letter). Notify the pick subject.
                gradePickSubject.onNext(stickyData);
            }
        });
    }

    /**
     * Posts a selected grade. Manual override and close just close the popup.
     */
    private class GradePickerListener implements BbKitGradePicker.OnPickerItemClickListener {

        private final AssessmentGradingStickyHeader gradingStickyHeader;

        public GradePickerListener(final AssessmentGradingStickyHeader header) {
            gradingStickyHeader = header;
        }

        @Override
        public void onManualOverrideClicked() {
            // Manual override and close both go through onGradeSelected(null). Nothing is posted,
            // the popup is dismissed, and the dismiss listener resets a still-picking pill to
            // default.
            onGradeSelected(null);
        }

        @Override
        public void onCloseClicked() {
            onGradeSelected(null);
        }

        @Override
        public void onGradeSelected(Grade grade) {
            // Posting leaves the view status alone here. Dismissal then runs PopupDismissListener,
            // which resets the pill only if the status is still STATE_PICK.
            if (grade != null) {
                gradingStickyHeader.stickyData.setPostGrade(grade);
                gradingStickyHeader.stickyData.setNeedPost(true);
                gradingStickyHeader.postGradeSubject.onNext(gradingStickyHeader.stickyData);
            }
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            // Cleared after dismissal, so a second call finds no popup to close; the next tablet
            // letter click builds a new one.
            popupWindow = null;
        }
    }

    private class PopupDismissListener implements PopupWindow.OnDismissListener {

        private final AssessmentGradingStickyHeader gradingStickyHeader;
        private final BbKitGradablePillView pill;

        public PopupDismissListener(final AssessmentGradingStickyHeader header, final BbKitGradablePillView view) {
            gradingStickyHeader = header;
            pill = view;
        }

        @Override
        public void onDismiss() {
            // A status changed in the meantime, for example by a subscriber of postGradeSubject,
            // is kept; only a pick that is still open falls back to default.
            if (gradingStickyHeader.stickyData.getViewStatus() == BbKitGradablePillView.STATE_PICK) {
                gradingStickyHeader.stickyData.setViewStatus(BbKitGradablePillView.STATE_DEFAULT);
                pill.reset();
            }
        }
    }

    public void clearGradePillFocus() {
        gradePillView.clearFocus();
    }

    /**
     * Blocks grade and comment input together; enableGradeView restores them.
     */
    public void disableGradeView() {
        gradePillView.setClickable(false);
        commentImageView.setClickable(false);
    }

    /**
     * The comment icon is always re-enabled. The grade pill stays blocked, as in setData, for null
     * data, posted status, or criteria without rubric grading.
     */
    public void enableGradeView() {
        commentImageView.setClickable(true);
        if (stickyData == null || stickyData.getGradeStatus() == GradeStatus.POSTED || (stickyData.isCriteria() && !stickyData.isAllowRubricGrading())) {
            return;
        }
        gradePillView.setClickable(true);
    }

    /**
     * Get sticky data
     *
     * @return Sticky data
     */
    public AssessmentGradingStickyData getData() {
        return stickyData;
    }

    /**
     * The label is put into the override string resource and styled italic in the given color.
     * setData passes an empty label and color 0 when there is no override grade.
     */
    public final void showOverrideText(String label, @ColorInt int color) {
        BbKitTextSpanHelper helper = new BbKitTextSpanHelper(rootView.getContext(),
                R.string.assessment_grading_sticky_override_grade, new Object[]{label});
        helper.setArgsStyle(BbKitFontStyle.ITALIC, Integer.valueOf(color), 0);
        overrideTextView.setText(helper.getSpannableString());
    }

    /**
     * Hide sticky header
     */
    public void hide() {
        rootView.setVisibility(View.GONE);
    }

    /**
     * Hide grade pill.
     */
    public void hideGradePillView() {
        this.gradePillView.setVisibility(View.INVISIBLE);
    }

    @ColorInt
    public final int getOverrideColor(GradeStatus status) {
        if (status == null) {
            return 0;
        }
        switch (status) {
            case GRADED:
                return ResourcesCompat.getColor(rootView.getResources(),
                        R.color.assessment_grading_override_grade_draft_color, rootView.getContext().getTheme());
            case POSTED:
                return ResourcesCompat.getColor(rootView.getResources(),
                        R.color.assessment_grading_override_grade_posted_color, rootView.getContext().getTheme());
            default:
                break;
        }
        return 0;
    }

    /**
     * Mirrors getOverrideColor: GRADED and POSTED map to their label strings, and anything else,
     * including null, gives an empty string.
     */
    public final String getOverrideLabel(GradeStatus status) {
        if (status == null) {
            return "";
        }
        switch (status) {
            case GRADED:
                return rootView.getResources().getString(R.string.assessment_grading_override_grade_draft);
            case POSTED:
                return rootView.getResources().getString(R.string.assessment_grading_override_grade_posted);
            default:
                break;
        }
        return "";
    }


    /**
     * Reset current sticky header.
     */
    public void reset() {
        // Rebinds the same data with default status, which drops any edit or pick state on the
        // pill. It needs setData to have stored non-null data first.
        Logr.debug("GradeEvent", "StickyHeader RESET");
        stickyData.setViewStatus(BbKitGradablePillView.STATE_DEFAULT);
        setData(stickyData);
    }

    /**
     * Set content to sticky header
     *
     * @param data Data which need be shown in sticky header.
     */
    public void setData(AssessmentGradingStickyData data) {
        Logr.debug("GradeEvent", "StickyHeader setData " + data);
        // Null data only hides the header; the previous stickyData stays stored, so getData and
        // the listeners still see it.
        if (data == null) {
            hide();
            return;
        }
        show();

        // Clickability is decided from the incoming data before it is stored, using the same rule
        // enableGradeView applies.
        if (data.getGradeStatus() == GradeStatus.POSTED || (data.isCriteria() && !data.isAllowRubricGrading())) {
            gradePillView.setClickable(false);

        } else {
            gradePillView.setClickable(true);
        }

        stickyData = data;

        // **** Set top override grade header part ****
        Grade overrideGrade = stickyData.getOverrideGrade();
        // The override section is shown only when an override grade exists. Its label and color
        // both come from the override status, for example GRADED giving the draft label and draft
        // color.
        if (overrideGrade != null) {
            // Show the override grade section.
            overrideContainer.setVisibility(View.VISIBLE);
            GradeStatus overrideGradeStatus = stickyData.getOverrideGradeStatus();
            showOverrideText(getOverrideLabel(overrideGradeStatus), getOverrideColor(overrideGradeStatus));
        } else {
            // Hide override grade section when the grade information is not there.
            showOverrideText("", 0);
            overrideContainer.setVisibility(View.GONE);
        }
        // Called in both branches, so with no override the read-only pill receives null instead of
        // keeping an older grade.
        overrideGradePillView.setGrade(overrideGrade);

        // Set comment
        AssessmentGradingUtils.setCommentImageView(commentImageView, stickyData.isFeedbackCompleted());

        // **** Set bottom normal grade header part ****
        Grade currentGrade = stickyData.getGrade();
        List<GradeRule> currentGradeRules = stickyData.getGradeRules();

        // Rules, grade and rubric flag are applied first and the stored view status last, so a
        // mode saved in stickyData, such as pick or loading, is applied to the rebound pill.
        gradePillView.setGradeRules(currentGradeRules);
        gradePillView.setGrade(currentGrade, false);
        gradePillView.setGradePillRubric(stickyData.isCriteria());
        Logr.debug("GradeEvent", "StickyHeader setToGradablePill " + data);
        gradePillView.setGradeState(stickyData.getViewStatus());
    }

    /**
     * Set animated grade pill to error view.
     *
     * @param oldGrade the old grade
     */
    public void setToError(Grade oldGrade) {
        // Passes the previous grade to the pill's error state; stickyData is not changed here.
        gradePillView.setToError(oldGrade);
    }

    /**
     * Show sticky header
     */
    public void show() {
        rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Show grade pill.
     */
    public void showGradePillView() {
        this.gradePillView.setVisibility(View.VISIBLE);
    }
}
