/*
 * Two long values for a submission's time offset and time left, each 0 until set; no unit or
 * conversion is applied here.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

public class SubmissionDuration {
    public long timeOffset;
    public long timeLeft;

    public long getTimeLeft() {
        return timeLeft;
    }

    public long getTimeOffset() {
        return timeOffset;
    }


    public void setTimeLeft(long timeLeft) {
        this.timeLeft = timeLeft;
    }

    public void setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;
    }
}
