package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.SubmissionBlock;

/**
 * Java mirror of a native SubmissionBlock holding a type, text and an optional attachment.
 */
public class SubmissionBlockBean {
       
    private int type;
    
    private String text;
    
    private AttachmentBean attachment;
    

    /**
    * Constructor
    * @public
    **/
    public SubmissionBlockBean(){

    }

    /**
     * Type is always copied, while null text or attachment is skipped and left at the native
     * default.
     */
    public SubmissionBlock toNativeObject(){
        SubmissionBlock tempSubmissionBlock = new SubmissionBlock();
        tempSubmissionBlock.SetType(this.getType());
        if(null != this.getText()) {
            tempSubmissionBlock.SetText(this.getText());
        }
        if(null != this.getAttachment()) {
            tempSubmissionBlock.SetAttachment(this.getAttachment().toNativeObject());
        }
        return tempSubmissionBlock;
    }

    /**
    * Construct an SubmissionBlockBean with native object
    * @param native JAVA SubmissionBlock object
    * @public
    **/
    public SubmissionBlockBean(SubmissionBlock tempSubmissionBlock)  {
        // A null or isNull() block leaves type at zero and text and attachment at null.
        if (tempSubmissionBlock != null && !tempSubmissionBlock.isNull()) {
            type = tempSubmissionBlock.GetType();
            text = tempSubmissionBlock.GetText();
            // The attachment is wrapped only when present and not isNull().
            if(tempSubmissionBlock.GetAttachment()!=null && !tempSubmissionBlock.GetAttachment().isNull()) {
                attachment  = new AttachmentBean(tempSubmissionBlock.GetAttachment());
            }
        }
    }
    
    /**
    * set type
    * @param int type
    * @public
    **/
    public void setType(int type) {
        this.type = type;
    }
    /**
    * get type
    * @return int
    * @public
    **/
    public int getType() {
        return this.type;
    }
    /**
    * set text
    * @param string text
    * @public
    **/
    public void setText(String text) {
        this.text = text;
    }
    /**
    * get text
    * @return string
    * @public
    **/
    public String getText() {
        return this.text;
    }
    /**
    * set attachment
    * @param AttachmentBean attachment
    * @public
    **/
    public void setAttachment(AttachmentBean attachment) {
        this.attachment = attachment;
    }
    /**
    * get attachment
    * @return AttachmentBean
    * @public
    **/
    public AttachmentBean getAttachment() {
        return this.attachment;
    }
}
