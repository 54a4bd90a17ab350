/*
 * Checked exception that carries a CourseDiscussionGroupErrorCode, readable through getCode or the
 * public errorCode field. The one-argument constructor leaves the message null, and the
 * two-argument constructor passes its message on to Exception.
 */
package com.melnofen.android.coursediscussiongroup.exception;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CourseDiscussionGroupException extends Exception {

    // Error Code for Course Discussion
    public enum CourseDiscussionGroupErrorCode {
        DISCUSSION_UNAVAILABLE;
    }

    /**
     * Final and set by both constructors, so the code is fixed for the life of the exception.
     */
    public final CourseDiscussionGroupErrorCode errorCode;

    public CourseDiscussionGroupErrorCode getCode() {
        return errorCode;
    }

    public CourseDiscussionGroupException(CourseDiscussionGroupErrorCode code) {
        errorCode = code;
    }

    public CourseDiscussionGroupException(@NonNull CourseDiscussionGroupErrorCode code, @Nullable String message) {
        super(message);
        errorCode = code;
    }

}
