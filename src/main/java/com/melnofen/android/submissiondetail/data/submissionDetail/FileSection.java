/*
 * Submission section wrapping one attachment, which is given at construction and tagged with
 * Section.TYPE_FILE, which is 2; a null argument is stored as is.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

import com.melnofen.android.submissiondetail.data.Attachment;

public class FileSection extends Section{
    public Attachment attachment;

    public FileSection(Attachment attachment) {
        setBuildType(Section.TYPE_FILE);
        setAttachment(attachment);
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
    }

}
