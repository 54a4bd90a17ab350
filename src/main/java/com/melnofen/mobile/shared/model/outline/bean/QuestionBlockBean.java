/*
 * Carries one question block's type, text and optional attachment, and converts it to and from the
 * native QuestionBlock. The converting constructor copies from a native block unless it is null or
 * null-marked. toNativeObject builds a new block, always setting the type but setting the text and
 * attachment only when they are present.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.QuestionBlock;

public class QuestionBlockBean {

    private int type;
    private String text;
    private AttachmentBean attachment;

    public QuestionBlockBean()
    {

    }

    public AttachmentBean getAttachment() {
        return attachment;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public void setAttachment(AttachmentBean attachment) {
        this.attachment = attachment;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }

    public QuestionBlock toNativeObject() {
        QuestionBlock block = new QuestionBlock();

        block.SetType(getType());
        if(getText() != null) {
            block.SetText(getText());
        }

        if(getAttachment() != null) {
            block.SetAttachment(getAttachment().toNativeObject());
        }

        return block;
    }

    /**
     * A null or null-marked block leaves type at 0 and text and attachment at null.
     */
    public QuestionBlockBean(QuestionBlock block) {
        if(block != null && !block.isNull()) {
            type = block.GetType();
            text = block.GetText();
            if(block.GetAttachment() != null && !block.GetAttachment().isNull()) {
                attachment = new AttachmentBean(block.GetAttachment());
            }
        }
    }
}
