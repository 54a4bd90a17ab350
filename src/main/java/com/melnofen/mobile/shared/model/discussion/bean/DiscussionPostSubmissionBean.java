/*
 * Holds a submission's body, anonymity flag, optional single attachment and subject, converting
 * them to and from a native DiscussionPostSubmission. The converting constructor reads a native
 * object, convertToNativeObject writes onto one the caller supplies, and toNativeObject writes
 * onto a new one.
 */
package com.melnofen.mobile.shared.model.discussion.bean;

import com.melnofen.mobile.shared.model.discussion.DiscussionPostSubmission;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;

public class DiscussionPostSubmissionBean
{
    public DiscussionPostSubmissionBean()
    {
    }

    /**
     * A null or isNull() source leaves defaults; the attachment is wrapped in a new AttachmentBean
     * only when present and not isNull().
     */
    public DiscussionPostSubmissionBean(DiscussionPostSubmission obj)
    {
        if (obj != null && !obj.isNull())
        {
            this.body = obj.GetBody();

            this.isAnonymous = obj.GetIsAnonymous();

            if (obj.GetAttachment() != null && !obj.GetAttachment().isNull())
            {
                this.attachment = new AttachmentBean(obj.GetAttachment());
            }

            this.subject = obj.GetSubject();
        }
    }

    /**
     * Body, subject and attachment are set on the target only when non-null, so a missing one
     * keeps the target's value, while isAnonymous is always written.
     */
    public void convertToNativeObject(DiscussionPostSubmission nativeObject)
    {
        if (this.getBody() != null)
            nativeObject.SetBody(this.getBody());
        nativeObject.SetIsAnonymous(this.isAnonymous());
        if (this.getAttachment() != null)
            nativeObject.SetAttachment(this.getAttachment().toNativeObject());
        if (this.getSubject() != null)
            nativeObject.SetSubject(this.getSubject());
    }

    public DiscussionPostSubmission toNativeObject()
    {
        DiscussionPostSubmission nativeObject = new DiscussionPostSubmission();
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
     * At most one attachment per submission; null means none.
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

    private String subject;

    public String getSubject()
    {
        return subject;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }
}
