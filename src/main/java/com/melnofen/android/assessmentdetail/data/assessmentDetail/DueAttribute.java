/*
 * Attribute for the due row, holding a due state from AssessmentAttribute and a due time as a raw
 * long.
 */
package com.melnofen.android.assessmentdetail.data.assessmentDetail;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;

public class DueAttribute extends DetailItemAttribute {
    public AssessmentAttribute.State dueStatus;
    public long dueTime;

    public DueAttribute() {
        // Tags this attribute with DETAIL_ATTRIBUTE_DUE, the DUE ordinal 0.
        setBuildType(DetailItemAttribute.DETAIL_ATTRIBUTE_DUE);
    }

    public AssessmentAttribute.State getDueStatus() {
        return dueStatus;
    }

    public long getDueTime() {
        return dueTime;
    }

    public void setDueStatus(AssessmentAttribute.State ds) {
        this.dueStatus = ds;
    }

    public void setDueTime(long dueTime) {
        this.dueTime = dueTime;
    }
}
