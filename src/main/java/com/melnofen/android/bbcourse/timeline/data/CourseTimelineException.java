/*
 * Checked exception built from a CourseTimelineErrorCode and declared by the provider's course
 * visibility update.
 */
package com.melnofen.android.bbcourse.timeline.data;

public class CourseTimelineException extends Exception {
    public CourseTimelineException(CourseTimelineErrorCode errorCode) {
    }

    public String getErrorMessage() {
        return "";
    }
}
