/*
 * Checked exception that pairs a CourseDiscussionsErrorCode with an optional message, exposing the
 * code both as a public final field and through getCode(); DISCUSSION_UNAVAILABLE is the only code
 * defined.
 */
package com.melnofen.android.coursediscussions.exception;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CourseDiscussionsException extends Exception {

    public final CourseDiscussionsErrorCode code;

    public enum CourseDiscussionsErrorCode {
        DISCUSSION_UNAVAILABLE;
    }

    public CourseDiscussionsException(@NonNull CourseDiscussionsErrorCode code,
                                      @Nullable String errorMsg) {
        super(errorMsg);
        this.code = code;
    }

    /**
     * Leaves the exception message null.
     */
    public CourseDiscussionsException(CourseDiscussionsErrorCode code) {
        super();
        this.code = code;
    }

    public CourseDiscussionsErrorCode getCode() {
        return code;
    }
}
