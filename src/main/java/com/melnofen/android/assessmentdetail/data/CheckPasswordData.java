/*
 * Result of a password check: a flag for whether to continue an attempt and an rwd URL, each with
 * a plain getter and setter.
 */
package com.melnofen.android.assessmentdetail.data;

public class CheckPasswordData {
    public boolean continueAttempt;
    public String rwdUrl;

    public boolean isContinueAttempt() {
        return continueAttempt;
    }

    public void setContinueAttempt(boolean continueAttempt) {
        this.continueAttempt = continueAttempt;
    }

    public String getRwdUrl() {
        return rwdUrl;
    }

    public void setRwdUrl(String rwdUrl) {
        this.rwdUrl = rwdUrl;
    }
}
