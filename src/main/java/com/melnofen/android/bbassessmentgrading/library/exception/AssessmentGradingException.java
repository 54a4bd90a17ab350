/*
 * Unchecked exception that carries an integer error code next to its message, with a factory for
 * the case where the app version is too low to grade.
 */
package com.melnofen.android.bbassessmentgrading.library.exception;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.bbassessmentgrading.library.R;

public class AssessmentGradingException extends RuntimeException {

    public static final int ERROR_CODE_APP_VERSION_TOO_LOW_TO_GRADE = 1;

    public int errorCode;

    public AssessmentGradingException(String msg, int errorCode) {
        super(msg);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isAppVersionTooLowToGrade() {
        return errorCode == ERROR_CODE_APP_VERSION_TOO_LOW_TO_GRADE;
    }

    /**
     * The message is read from a string resource through the application singleton, so
     * BbAppKitApplication must already be initialized.
     */
    public static AssessmentGradingException newAppVersionToLowException() {
        return new AssessmentGradingException(BbAppKitApplication.getInstance().getString(R.string.assessment_grading_rubric_error_unavailable),
                ERROR_CODE_APP_VERSION_TOO_LOW_TO_GRADE);
    }
}
