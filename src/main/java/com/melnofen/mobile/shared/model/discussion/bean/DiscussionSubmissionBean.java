/*
 * Holds a submission's body, subject, integer type, anonymity flag and optional single attachment,
 * converting them to and from a native DiscussionSubmission. The converting constructor reads from
 * a native object, convertToNativeObject writes onto a supplied one, and toNativeObject writes
 * onto a new one.
 */
package com.melnofen.mobile.shared.model.discussion.bean;

import com.melnofen.mobile.shared.model.discussion.DiscussionSubmission;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;

public class DiscussionSubmissionBean
{
    public DiscussionSubmissionBean()
    {
    }

    /**
     * A null or isNull() source leaves defaults: null strings and attachment, type 0 and
     * isAnonymous false.
     */
    public DiscussionSubmissionBean(DiscussionSubmission obj)
    {
        if (obj != null && !obj.isNull())
        {
            this.body = obj.GetBody();

            this.subject = obj.GetSubject();

            this.discussionType = obj.GetDiscussionType();

            this.isAnonymous = obj.GetIsAnonymous();

            if (obj.GetAttachment() != null && !obj.GetAttachment().isNull())
            {
                this.attachment = new AttachmentBean(obj.GetAttachment());
            }
        }
    }

    /**
     * Body, subject and attachment reach the target only when non-null; discussionType and
     * isAnonymous are always written, so a bean left at defaults sets type 0 and anonymity false
     * on the target.
     */
    public void convertToNativeObject(DiscussionSubmission nativeObject)
    {
        if (this.getBody() != null)
            nativeObject.SetBody(this.getBody());
        if (this.getSubject() != null)
            nativeObject.SetSubject(this.getSubject());
        nativeObject.SetDiscussionType(this.getDiscussionType());
        nativeObject.SetIsAnonymous(this.isAnonymous());
        if (this.getAttachment() != null)
            nativeObject.SetAttachment(this.getAttachment().toNativeObject());
    }

    public DiscussionSubmission toNativeObject()
    {
        DiscussionSubmission nativeObject = new DiscussionSubmission();
        this.convertToNativeObject(nativeObject);
        return nativeObject;
    }

    private String body;

    public String getBody()
    {
        return body;
    }

    public void setBody(String body)
    {
        this.body = body;
    }

    private String subject;

    public String getSubject()
    {
        return subject;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    /**
     * Stored as a plain int and passed through unchanged; no value is checked or mapped here.
     */
    private int discussionType;

    public int getDiscussionType()
    {
        return discussionType;
    }

    public void setDiscussionType(int discussionType)
    {
        this.discussionType = discussionType;
    }

    private boolean isAnonymous;

    public boolean isAnonymous()
    {
        return isAnonymous;
    }

    public void setIsAnonymous(boolean isAnonymous)
    {
        this.isAnonymous = isAnonymous;
    }

    /**
     * Single optional attachment; its conversion back goes through AttachmentBean.toNativeObject.
     */
    private AttachmentBean attachment;

    public AttachmentBean getAttachment()
    {
        return attachment;
    }

    public void setAttachment(AttachmentBean attachment)
    {
        this.attachment = attachment;
    }
}
