/*
 * Exception that carries an AssessmentErrorCode and builds its message from that code instead of
 * storing a text. getMessage maps each code to a localized string through AssessmentResUtil. The
 * code is set by the constructor and can be replaced with the setter, and the message follows the
 * current code.
 */
package com.melnofen.android.assessmentdetail.data;

import com.melnofen.android.assessmentdetail.R;
import com.melnofen.android.assessmentdetail.util.AssessmentResUtil;
import com.melnofen.mobile.android.bbfoundation.exception.BaseException;

public class SubmissionException extends BaseException {
    public AssessmentErrorCode errorCode;
    public SubmissionException(AssessmentErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        // errorCode must not be null, because switching on a null enum throws
        // NullPointerException. Each code with a case maps to one string resource;
        // PasswordVerifyFailure has no case and falls to the default, so it returns an empty
        // string.
        switch (errorCode){
            case AlreadySubmitted:
                return AssessmentResUtil.getString(R.string.bbassessment_detail_upload_error_attempt_already_submitted);
            case DraftExist:
                return AssessmentResUtil.getString(R.string.bbassessment_detail_upload_error_new_draft_found);
            case NewDraftVersionFound:
                return AssessmentResUtil.getString(R.string.bbassessment_detail_upload_error_new_draft_new_attempt);
            case NoAttemptsLeft:
                return AssessmentResUtil.getString(R.string.bbassessment_detail_upload_error_no_attempt_remain);
            case ResponseCodeForbidden:
                return AssessmentResUtil.getString(R.string.bbassessment_detail_upload_error_sc_forbidden);
            case IncorrectAccessCode:
                return AssessmentResUtil.getString(R.string.bbassessment_detail_incorrect_code);
            case TooManyIncorrectAccessCodes:
                return AssessmentResUtil.getString(R.string.bbassessment_detail_too_many_incorrect_attempts);
            case ResponseCodeAttemptCleared:
                return AssessmentResUtil.getString(R.string.bbassessment_detail_attempt_cleared_error);
            default:
                return "";
        }
    }

    public AssessmentErrorCode getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(AssessmentErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * getMessage matches these constants by name, so their declaration order matters only for
     * ordinal values.
     */
    public enum AssessmentErrorCode {
        PasswordVerifyFailure,
        DraftExist,
        NewDraftVersionFound,
        AlreadySubmitted,
        NoAttemptsLeft,
        ResponseCodeForbidden,
        IncorrectAccessCode,
        TooManyIncorrectAccessCodes,
        ResponseCodeAttemptCleared
    }
}
