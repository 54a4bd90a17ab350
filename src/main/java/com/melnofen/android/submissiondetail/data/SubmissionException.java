/*
 * Submission error that carries an AssessmentErrorCode and turns it into a localized message on
 * each getMessage call, so the text is looked up from resources at that moment rather than fixed
 * at construction.
 */
package com.melnofen.android.submissiondetail.data;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.util.AssessmentResUtil;
import com.melnofen.mobile.android.bbfoundation.exception.BaseException;

public class SubmissionException extends BaseException {

    /**
     * Seven of the eight codes map to a message; PasswordVerifyFailure has no case.
     */
    public enum AssessmentErrorCode {
        PasswordVerifyFailure,
        DraftExist,
        NewDraftVersionFound,
        AlreadySubmitted,
        NoAttemptsLeft,
        @Deprecated ResponseCodeForbidden,
        IpRestrictedToSubmit,
        ResponseCodeAttemptCleared
    }

    public AssessmentErrorCode errorCode;

    public SubmissionException(AssessmentErrorCode code) {
        super();
        errorCode = code;
    }

    public AssessmentErrorCode getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(AssessmentErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        // Switching on a null errorCode throws NullPointerException, so the code given to the
        // constructor or setErrorCode must not be null.
        switch (errorCode) {
            case AlreadySubmitted:
                return AssessmentResUtil.getString(R.string.bbassessment_submission_upload_error_attempt_already_submitted);
            case DraftExist:
                return AssessmentResUtil.getString(R.string.bbassessment_submission_upload_error_new_draft_found);
            case NewDraftVersionFound:
                return AssessmentResUtil.getString(R.string.bbassessment_submission_upload_error_new_draft_new_attempt);
            case NoAttemptsLeft:
                return AssessmentResUtil.getString(R.string.bbassessment_submission_upload_error_no_attempt_remain);
            // The deprecated code still has its own message.
            case ResponseCodeForbidden:
                return AssessmentResUtil.getString(R.string.bbassessment_submission_upload_error_sc_forbidden);
            case IpRestrictedToSubmit:
                return AssessmentResUtil.getString(R.string.bbassessment_submission_start_error_restriction);
            case ResponseCodeAttemptCleared:
                return AssessmentResUtil.getString(R.string.bbassessment_submission_detail_attempt_cleared_error);
            // Reached only by PasswordVerifyFailure, which therefore yields an empty message.
            default:
                return "";
        }
    }
}
