/*
 * Three status values, parceled by ordinal in AssessmentOverview, so their order matters.
 */
package com.melnofen.android.assessmentoverview.data;

public enum AssessmentStatus {
  UN_POSTED_ALL,
  POSTED_ALL,
  NO_SUBMISSION
}
