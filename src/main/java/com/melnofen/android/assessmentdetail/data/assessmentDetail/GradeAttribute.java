/*
 * Attribute for the maximum points row, holding the points as a double.
 */
package com.melnofen.android.assessmentdetail.data.assessmentDetail;

public class GradeAttribute extends DetailItemAttribute {
    public double grade;

    public GradeAttribute() {
        // Build type 3, the MAXIMUM_POINTS ordinal, though the constant is named GRADE.
        setBuildType(DetailItemAttribute.DETAIL_ATTRIBUTE_GRADE);
    }

    public double getGrade() {
        return grade;
    }

    public void setGrade(double grade) {
        this.grade = grade;
    }
}
