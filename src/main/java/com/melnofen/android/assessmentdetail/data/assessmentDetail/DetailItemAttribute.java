/*
 * Base class for the detail row attributes, whose build type codes are taken from DetailItemType
 * ordinals.
 */
package com.melnofen.android.assessmentdetail.data.assessmentDetail;

import com.melnofen.android.assessmentdetail.data.AssessmentBuildType;

public class DetailItemAttribute extends AssessmentBuildType {
    /**
     * Each constant equals an ordinal: DUE 0, ATTEMPTS 1, MAXIMUM_POINTS 3, TIMED_ASSESSMENT 5,
     * GRADING_CRITERIA 7, LEARNED_OUTCOMES 8; reordering DetailItemType changes them all.
     */
    public static final int DETAIL_ATTRIBUTE_DUE = DetailItemType.DUE.value();
    public static final int DETAIL_ATTRIBUTE_ATTEMPT = DetailItemType.ATTEMPTS.value();
    public static final int DETAIL_ATTRIBUTE_GRADE = DetailItemType.MAXIMUM_POINTS.value();
    public static final int DETAIL_ATTRIBUTE_OUTCOME = DetailItemType.LEARNED_OUTCOMES.value();
    public static final int DETAIL_ATTRIBUTE_CRITERIA = DetailItemType.GRADING_CRITERIA.value();
    public static final int DETAIL_ATTRIBUTE_TIMED = DetailItemType.TIMED_ASSESSMENT.value();
}
