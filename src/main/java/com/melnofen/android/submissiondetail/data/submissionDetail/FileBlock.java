/*
 * Question block holding one attachment, tagged with the file code 2; the attachment stays null
 * until setAttachment is called.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

import com.melnofen.android.submissiondetail.data.Attachment;

public class FileBlock extends Block{
    public Attachment attachment;

    public FileBlock(){
        setBuildType(Block.TYPE_FILE);
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
    }
}
