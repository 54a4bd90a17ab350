/*
 * One block of a submission: an integer type, optional text and an optional attachment, converted
 * to and from the native InstSubmissionBlock. The attachment is delegated to InstAttachmentBean in
 * both directions.
 */
package com.melnofen.mobile.models.inst.outline.bean;

import com.melnofen.mobile.models.inst.outline.InstSubmissionBlock;

public class InstSubmissionBlockBean {
    public int type;
    public String text;
    public InstAttachmentBean attachment;

    public InstSubmissionBlockBean(){
    }

    public InstAttachmentBean getAttachment() {
        return attachment;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public void setAttachment(InstAttachmentBean attachment) {
        this.attachment = attachment;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Text is copied even when null. The native attachment is set only if the bean has one.
     */
    public InstSubmissionBlock toNativeObject(){
        InstSubmissionBlock submissionBlock = new InstSubmissionBlock();
        submissionBlock.SetType(this.getType());
        submissionBlock.SetText(this.getText());
        if (this.getAttachment() != null){
            submissionBlock.SetAttachment(this.getAttachment().toNativeObject());
        }

        return submissionBlock;
    }

    /**
     * Null or isNull() input leaves type at 0 and text and attachment null. An attachment that
     * reports isNull() is treated as absent.
     */
    public InstSubmissionBlockBean(InstSubmissionBlock object){
        if (object == null || object.isNull()) return;
        this.setType(object.GetType());
        this.setText(object.GetText());
        if (object.GetAttachment() != null && !object.GetAttachment().isNull()){
            InstAttachmentBean bean = new InstAttachmentBean(object.GetAttachment());
            this.setAttachment(bean);
        }
    }
}
