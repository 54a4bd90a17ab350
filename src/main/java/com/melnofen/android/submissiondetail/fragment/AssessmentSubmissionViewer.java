/*
 * Contract a submission screen implements on top of AssessmentBaseViewer. The string constants
 * name the keys of parameters given to the screen, the values of its mode parameter and a
 * saved-instance key. The methods let a caller push a Submission, completion counts, submitting
 * and file-adding indicators, timer header state and bottom bar variants to the screen, and ask it
 * for its current Submission or whether an attachment is missing.
 */
package com.melnofen.android.submissiondetail.fragment;

import android.Manifest;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.submissiondetail.base.AssessmentBaseViewer;
import com.melnofen.android.submissiondetail.data.submissionDetail.Submission;

public interface AssessmentSubmissionViewer extends AssessmentBaseViewer {
    /**
     * Each value is the literal parameter name, so changing one breaks any caller that still
     * builds parameters with the old string.
     */
    String OPTIONAL_PARAMETER_DETAIL_NAME = "coursework_name";
    String OPTIONAL_PARAMETER_RESPONSIVE_URL = "responsive_url";
    String OPTIONAL_PARAMETER_SUBMISSION_NUMBER = "submission_number";
    String OPTIONAL_PARAMETER_IS_ORGANIZATION = "is_organization";
    String OPTIONAL_PARAMETER_AUTO_SUBMIT = "auto_submit";
    String OPTIONAL_PARAMETER_SINGLE_ATTEMPT = "single_attempt";
    String OPTIONAL_PARAMETER_FORCE_COMPLETE = "force_complete";
    String OPTIONAL_PARAMETER_REQUIRE_PASSWORD = "require_password";
    String OPTIONAL_PARAMETER_SKIP_FORCE_COMPLETE = "skip_force_complete";
    /**
     * Takes one of the three values below; the VIEW constant's string is "review", not "view".
     */
    String OPTIONAL_PARAMETER_MODE = "mode";
    String OPTIONAL_PARAMETER_MODE_PREVIEW = "preview";
    String OPTIONAL_PARAMETER_MODE_EDIT = "edit";
    String OPTIONAL_PARAMETER_MODE_VIEW = "review";
    String OPTIONAL_PARAMETER_IS_SETTINGS_SUPPORTED = "is_settings_supported";
    String KEY_PARAMETER_COURSEWORK_ID = "course_work_id";
    String KEY_PARAMETER_SUBMISSION_ID = "submission_id";
    String KEY_PARAMETER_OUTLINE_TYPE = "outline_type";
    String KEY_PARAMETER_COURSE_ID = "course_id";

    String SAVE_INSTANCE_SUBMISSION = "SAVE_INSTANCE_SUBMISSION";

    /**
     * Holds a single permission, WRITE_EXTERNAL_STORAGE.
     */
    String[] PERMISSION_LAUNCH = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    void refreshSubmission(Submission submission);

    /**
     * The completed count comes before the total.
     */
    void setCompleteCount(int completedQuestionCount, int totalQuestionCount);

    void showSubmittingView();

    /**
     * Unlike showSubmittingView, hiding takes a progress value and a flag for whether to animate.
     */
    void hideSubmittingView(int progress, boolean needAnimate);

    /**
     * Four separate flags in this order: timed-force, timer header visible, header visible,
     * enabled.
     */
    void updateTimerHeaderState(boolean isTimedForce, boolean isTimerHeaderVisible, boolean isHeaderVisible, boolean isEnable);

    void setTimerHeaderVisibility(boolean isVisible);

    /**
     * The time is given in seconds as a long, alongside the separate setTextDirectly flag.
     */
    void updateTimerHeaderContent(long timerInSecond, boolean setTextDirectly);

    void showBottomEditableBar(boolean forceFeedbackMode);

    void hideBottomEditableBar();

    void showBottomPreviewBar();

    void showAddingFileIndicator();

    void hideAddingFileIndicator(boolean animation);

    boolean isAttachmentMissing();

    boolean handleSpecialException(CommonException e);

    Submission getUserSubmission();

    void updateHeaderTitle();

    void cancel(boolean removePlacementTest);

    /**
     * Takes the flag for showing loading UI before the URL to load.
     */
    void loadResponsive(boolean showLoadingUI, String responsiveUrl);
}
