/*
 * Attribute for the grading criteria row, holding a criteria id string.
 */
package com.melnofen.android.assessmentdetail.data.assessmentDetail;

public class GradingCriteriaAttribute extends DetailItemAttribute {
    public String criteriaId;

    public GradingCriteriaAttribute() {
        // Build type 7, the GRADING_CRITERIA ordinal.
        setBuildType(DetailItemAttribute.DETAIL_ATTRIBUTE_CRITERIA);
    }

    public String getCriteriaId() {
        return criteriaId;
    }

    public void setCriteriaId(String criteriaId) {
        this.criteriaId = criteriaId;
    }

}
