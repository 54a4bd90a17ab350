/*
 * Plain holder pairing a summary string with a list of Attachment objects; the fields are public,
 * and the setters store the given references without any checks.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

import com.melnofen.android.submissiondetail.data.Attachment;

import java.util.List;

public class Summary {
    public String summary;
    public List<Attachment> attachments;

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public String getSummary() {
        return summary;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
