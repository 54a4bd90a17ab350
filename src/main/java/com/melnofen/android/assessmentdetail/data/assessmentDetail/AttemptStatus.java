package com.melnofen.android.assessmentdetail.data.assessmentDetail;

/**
 * Current status of one attempt in the assessment attempts list.
 */
public enum AttemptStatus {
    // Attempt not started yet
    NEW,

    // Attempt saved but not submitted
    DRAFT,

    // Attempt submitted and waiting for a grade
    SUBMITTED,

    // Attempt graded
    GRADED
}
