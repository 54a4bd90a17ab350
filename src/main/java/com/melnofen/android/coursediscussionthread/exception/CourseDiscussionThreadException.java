/*
 * Checked exception that carries an error code, so callers can branch on the kind of failure
 * instead of parsing the message text; DISCUSSION_UNAVAILABLE is the only code defined.
 */
package com.melnofen.android.coursediscussionthread.exception;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CourseDiscussionThreadException extends Exception {
    public enum CourseDiscussionThreadErrorCode {
        DISCUSSION_UNAVAILABLE;
    }

    public final CourseDiscussionThreadErrorCode errorCode;

    /**
     * Calls the no-argument Exception constructor, so getMessage() returns null; use the
     * two-argument form to attach text.
     */
    public CourseDiscussionThreadException(CourseDiscussionThreadErrorCode errorCode){
        this.errorCode = errorCode;
    }

    public CourseDiscussionThreadErrorCode getCode() {
        return errorCode;
    }

    public CourseDiscussionThreadException(@NonNull CourseDiscussionThreadErrorCode errorCode, @Nullable String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
    }
}
