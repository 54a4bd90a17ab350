/*
 * Kinds of rows an assessment detail list can hold.
 */
package com.melnofen.android.assessmentdetail.data.assessmentDetail;

public enum DetailItemType {
    DUE,
    ATTEMPTS,
    NO_LATE_SUBMISSIONS,
    MAXIMUM_POINTS,
    LATE_SUBMISSIONS_ACCEPTED,
    TIMED_ASSESSMENT,
    FORCE_COMPLETED,
    GRADING_CRITERIA,
    LEARNED_OUTCOMES,
    VISIBLE_TO_STUDENTS,
    NOT_AVAILABLE_TO_STUDENTS,
    HIDDEN_FROM_STUDENTS,
    ACCESS_CODE_REQUIRED;

    /**
     * Returns the ordinal, so DUE is 0 and ACCESS_CODE_REQUIRED is 12; inserting or moving a
     * constant shifts every later value.
     */
    public int value() {
        return ordinal();
    }
}
