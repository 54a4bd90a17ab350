/*
 * Attribute for the timed assessment row: a time limit as a raw long and whether it is auto
 * submitted.
 */
package com.melnofen.android.assessmentdetail.data.assessmentDetail;

public class TimedAttribute extends DetailItemAttribute {
    public long timeLimited;
    public boolean autoSubmitted;

    public TimedAttribute() {
        // Build type 5, the TIMED_ASSESSMENT ordinal; both fields default to 0 and false.
        setBuildType(DetailItemAttribute.DETAIL_ATTRIBUTE_TIMED);
    }

    public long getTimeLimited() {
        return timeLimited;
    }

    public boolean isAutoSubmitted() {
        return autoSubmitted;
    }

    public void setAutoSubmitted(boolean autoSubmitted) {
        this.autoSubmitted = autoSubmitted;
    }

    public void setTimeLimited(long timeLimited) {
        this.timeLimited = timeLimited;
    }
}
