/*
 * Checked exception built from a CourseOverviewErrorCode. getErrorMessage returns an empty string.
 */
package com.melnofen.android.courseoverview.library.exception;

public class CourseOverviewException extends Exception {
    public CourseOverviewException(CourseOverviewErrorCode errorCode) {
    }

    public String getErrorMessage() {
        return "";
    }
}
