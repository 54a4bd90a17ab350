/*
 * Wraps one success flag that is set at construction and can be changed later through the setter.
 */
package com.melnofen.android.bbcourse.announcementcreate.data;

public class SubmitStatus {
    public boolean successful;

    public SubmitStatus(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }
}
