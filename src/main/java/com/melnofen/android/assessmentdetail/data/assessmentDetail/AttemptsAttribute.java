/*
 * Attribute for the attempts row, carrying how many attempts are available.
 */
package com.melnofen.android.assessmentdetail.data.assessmentDetail;

public class AttemptsAttribute extends DetailItemAttribute {
    public int availableCount;

    public AttemptsAttribute() {
        // Tags the attribute with the ATTEMPTS ordinal, 1, through the inherited setBuildType.
        setBuildType(DetailItemAttribute.DETAIL_ATTRIBUTE_ATTEMPT);
    }

    public int getAvailableCount() {
        return availableCount;
    }

    public void setAvailableCount(int mAvailableCount) {
        this.availableCount = mAvailableCount;
    }
}
