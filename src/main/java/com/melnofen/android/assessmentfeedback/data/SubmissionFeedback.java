/*
 * Holds the feedback on a submission, a read-only flag that starts true and a comment that starts
 * null; the presenter passes both to the viewer.
 */
package com.melnofen.android.assessmentfeedback.data;

import com.melnofen.android.appkit.dataprovider.Message;

public class SubmissionFeedback implements Message {
    public boolean isReadOnly = true;
    public String comment = null;

    public SubmissionFeedback() {
    }

    public String getComment() {
        return this.comment;
    }

    public boolean getIsReadOnly() {
        return this.isReadOnly;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setIsReadOnly(boolean isReadOnly) {
        this.isReadOnly = isReadOnly;
    }
}
