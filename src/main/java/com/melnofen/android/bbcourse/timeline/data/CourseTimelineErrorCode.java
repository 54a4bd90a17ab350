/*
 * Error codes that CourseTimelineException is built from.
 */
package com.melnofen.android.bbcourse.timeline.data;

public enum CourseTimelineErrorCode {
    CourseTimelineErrorCodeUpdateFailure
}
