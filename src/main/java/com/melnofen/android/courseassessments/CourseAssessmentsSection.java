/*
 * Sections group assessment rows and drive the date wording, fonts and count badges.
 */
package com.melnofen.android.courseassessments;

public enum CourseAssessmentsSection {
    NEED_ATTENTION,
    POSTED,
    NO_SUBMISSION,
    UNSUPPORTED,
}
