/*
 * Base bean carrying only the summary event type, copied from and back to a native
 * InstSummaryObject; InstGradingSummaryBean extends it.
 */
package com.melnofen.mobile.models.inst.summary.bean;

import com.melnofen.mobile.models.inst.summary.InstSummaryObject;

public class InstSummaryObjectBean
	{
	public int summaryEventType;

    public InstSummaryObjectBean() {
    }

    public int getSummaryEventType() {
        return summaryEventType;
    }

    public void setSummaryEventType(int summaryEventType) {
        this.summaryEventType = summaryEventType;
    }


    /**
     * A null or null-flagged p leaves the event type at zero.
     */
    public InstSummaryObjectBean(InstSummaryObject p) {
        if(p != null && !p.isNull()) {
            this.summaryEventType = p.GetSummaryEventType();
        }

    }

	public InstSummaryObject toNativeObject()
		{
		InstSummaryObject nativeObj = new InstSummaryObject();
		nativeObj.SetSummaryEventType(this.getSummaryEventType());
		return nativeObj;
		}

	}
