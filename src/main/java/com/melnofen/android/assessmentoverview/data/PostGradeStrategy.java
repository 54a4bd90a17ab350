/*
 * Two posting strategies, parceled by ordinal in AssessmentOverview, so their order matters.
 */
package com.melnofen.android.assessmentoverview.data;

public enum PostGradeStrategy {
  BASE_ON_SUBMISSION,
  BASE_ON_USER
}
