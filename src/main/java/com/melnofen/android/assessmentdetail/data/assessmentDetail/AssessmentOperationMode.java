package com.melnofen.android.assessmentdetail.data.assessmentDetail;

/**
 * Current action available for the assessment; only PREVIEW has no note describing it.
 */
public enum AssessmentOperationMode {
    PREVIEW,

    // Operations which mean to start a new assessment
    START,

    // Operation which mean to start the assessment from the point stop before
    CONTINUE,

    // Operations which mean begin to save last submission
    RETRY_SAVE,

    // Operations which mean begin to submit last submission
    RETRY_SUBMIT,

    // During saving
    SAVING,

    // During submitting
    SUBMITTING,

    // Operations which is not allowed to start a new assessment for no attempt left
    NO_ATTEMPT_LEFT
}
