/*
 * Copies a discussion post between its native DiscussionPost form and a plain getter-and-setter
 * object, in both directions. The converting constructor reads every value from a native post. It
 * wraps attachments in AttachmentBean, the creator and last modifying user in ProfileBean, and
 * each reply in another DiscussionPostBean, so a whole reply tree is converted in one call.
 * convertToNativeObject writes the values back onto a native post the caller supplies, and
 * toNativeObject does the same onto a new DiscussionPost. Nested values are rebuilt as new objects
 * on each side rather than passed through.
 */
package com.melnofen.mobile.shared.model.discussion.bean;

import com.melnofen.mobile.shared.model.discussion.DiscussionPost;
import com.melnofen.mobile.shared.model.outline.Attachment;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;

import java.util.ArrayList;

public class DiscussionPostBean
{
    /**
     * Leaves both lists empty, every reference null and every primitive false or zero, ready to be
     * filled through the setters.
     */
    public DiscussionPostBean()
    {
    }

    /**
     * A null source, or one whose isNull() is true, yields the same state as the no-argument
     * constructor. Nested values are wrapped only when present and not isNull(), so a post without
     * a creator keeps creator null instead of an empty ProfileBean.
     */
    public DiscussionPostBean(DiscussionPost obj)
    {
        if (obj != null && !obj.isNull())
        {
            this.id = obj.GetId();

            this.submitDate = obj.GetSubmitDate();

            this.comment = obj.GetComment();

            // Attachments are appended in the source's order to the list created at the field
            // declaration; an absent or isNull() collection leaves that list empty rather than
            // null.
            if (obj.GetAttachments() != null && !obj.GetAttachments().isNull())
            {
                for (Attachment attachment : obj.getAttachments())
                {
                    AttachmentBean attachmentBean = new AttachmentBean(attachment);
                    this.attachments.add(attachmentBean);
                }
            }

            if (obj.GetCreator() != null && !obj.GetCreator().isNull())
            {
                this.creator = new ProfileBean(obj.GetCreator());
            }

            this.isNew = obj.GetIsNew();

            this.parentId = obj.GetParentId();

            this.isAnonymous = obj.GetIsAnonymous();

            this.isEdited = obj.GetIsEdited();

            this.modifiedDate = obj.GetModifiedDate();

            this.status = obj.GetStatus();

            // Each reply goes through this same constructor, so replies of replies are converted
            // too, with one level of recursion per level of nesting in the source tree.
            if (obj.GetReplies() != null && !obj.GetReplies().isNull())
            {
                for (DiscussionPost discussionPost : obj.getReplies())
                {
                    DiscussionPostBean discussionPostBean = new DiscussionPostBean(discussionPost);
                    this.replies.add(discussionPostBean);
                }
            }

            this.selfCreated = obj.GetSelfCreated();

            this.discussionThreadId = obj.GetDiscussionThreadId();

            this.discussionGroupId = obj.GetDiscussionGroupId();

            this.replyCount = obj.GetReplyCount();

            this.replyReadCount = obj.GetReplyReadCount();

            this.hasUnreadReply = obj.GetHasUnreadReply();

            this.replySelf = obj.GetReplySelf();

            if (obj.GetLastModifyUser() != null && !obj.GetLastModifyUser().isNull())
            {
                this.lastModifyUser = new ProfileBean(obj.GetLastModifyUser());
            }

            this.needLoadReplies = obj.GetNeedLoadReplies();

            this.selfDeleted = obj.GetSelfDeleted();

            this.isSeedPost = obj.GetIsSeedPost();

            this.allowDelete = obj.GetAllowDelete();

            this.allowEdit = obj.GetAllowEdit();

            this.allowReply = obj.GetAllowReply();

            this.allowFileAttachments = obj.GetAllowFileAttachments();

            this.replyLevel = obj.GetReplyLevel();

            this.subject = obj.GetSubject();

            this.replyHaveSubject = obj.GetReplyHaveSubject();
        }
    }

    /**
     * Writes this bean onto an existing native post. String and object values are set only when
     * non-null, so a null here leaves whatever the target already holds; primitives are always
     * written, so a default false or zero overwrites the target. For example, a bean with comment
     * null and isEdited false, written onto a post whose comment is "hi" and isEdited true, leaves
     * the comment "hi" and sets isEdited false.
     */
    public void convertToNativeObject(DiscussionPost nativeObject)
    {
        if (this.getId() != null)
            nativeObject.SetId(this.getId());
        nativeObject.SetSubmitDate(this.getSubmitDate());
        if (this.getComment() != null)
            nativeObject.SetComment(this.getComment());
        // The attachment list is replaced only when this bean's list is non-empty, so an empty
        // list leaves the target's attachments as they were. Null entries are skipped: a bean list
        // of three entries with one null becomes a native list of two.
        if (this.getAttachments() != null && this.getAttachments().size() > 0)
        {
            ArrayList<Attachment> tmpList = new ArrayList<Attachment>();
            for (int i = 0; i < this.getAttachments().size(); i++)
            {
                if (this.getAttachments().get(i) != null)
                tmpList.add(this.getAttachments().get(i).toNativeObject());
            }
            nativeObject.setAttachments(tmpList);
        }
        if (this.getCreator() != null)
            nativeObject.SetCreator(this.getCreator().toNativeObject());
        nativeObject.SetIsNew(this.isNew());
        if (this.getParentId() != null)
            nativeObject.SetParentId(this.getParentId());
        nativeObject.SetIsAnonymous(this.isAnonymous());
        nativeObject.SetIsEdited(this.isEdited());
        nativeObject.SetModifiedDate(this.getModifiedDate());
        nativeObject.SetStatus(this.getStatus());
        // Replies follow the same rule as attachments, and each one is converted by its own
        // toNativeObject, which recurses down the reply tree.
        if (this.getReplies() != null && this.getReplies().size() > 0)
        {
            ArrayList<DiscussionPost> tmpList = new ArrayList<DiscussionPost>();
            for (int i = 0; i < this.getReplies().size(); i++)
            {
                if (this.getReplies().get(i) != null)
                tmpList.add(this.getReplies().get(i).toNativeObject());
            }
            nativeObject.setReplies(tmpList);
        }
        nativeObject.SetSelfCreated(this.isSelfCreated());
        if (this.getDiscussionThreadId() != null)
            nativeObject.SetDiscussionThreadId(this.getDiscussionThreadId());
        if (this.getDiscussionGroupId() != null)
            nativeObject.SetDiscussionGroupId(this.getDiscussionGroupId());
        nativeObject.SetReplyCount(this.getReplyCount());
        nativeObject.SetReplyReadCount(this.getReplyReadCount());
        nativeObject.SetHasUnreadReply(this.isHasUnreadReply());
        nativeObject.SetReplySelf(this.isReplySelf());
        if (this.getLastModifyUser() != null)
            nativeObject.SetLastModifyUser(this.getLastModifyUser().toNativeObject());
        nativeObject.SetNeedLoadReplies(this.isNeedLoadReplies());
        nativeObject.SetSelfDeleted(this.isSelfDeleted());
        nativeObject.SetIsSeedPost(this.isSeedPost());
        nativeObject.SetAllowDelete(this.isAllowDelete());
        nativeObject.SetAllowEdit(this.isAllowEdit());
        nativeObject.SetAllowReply(this.isAllowReply());
        nativeObject.SetAllowFileAttachments(this.isAllowFileAttachments());
        nativeObject.SetReplyLevel(this.getReplyLevel());
        if (this.getSubject() != null)
            nativeObject.SetSubject(this.getSubject());
        nativeObject.SetReplyHaveSubject(this.isReplyHaveSubject());
    }

    /**
     * Builds a new native post and fills it; fields skipped for being null or empty keep whatever
     * the DiscussionPost constructor sets.
     */
    public DiscussionPost toNativeObject()
    {
        DiscussionPost nativeObject = new DiscussionPost();
        this.convertToNativeObject(nativeObject);
        return nativeObject;
    }

    /**
     * Written to the native object only when non-null, like the other string fields.
     */
    private String id;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * Copied unchanged in both directions; the code does not interpret the value.
     */
    private long submitDate;

    public long getSubmitDate()
    {
        return submitDate;
    }

    public void setSubmitDate(long submitDate)
    {
        this.submitDate = submitDate;
    }

    private String comment;

    public String getComment()
    {
        return comment;
    }

    public void setComment(String comment)
    {
        this.comment = comment;
    }

    /**
     * Created non-null so the converting constructor can append without a check. The getter hands
     * out this live list, so changes made through it change the bean.
     */
    private ArrayList<AttachmentBean> attachments = new ArrayList<AttachmentBean>();

    public ArrayList<AttachmentBean> getAttachments()
    {
        return attachments;
    }

    /**
     * Stores the caller's list itself; a null here is tolerated by convertToNativeObject, which
     * then leaves the target's attachments untouched.
     */
    public void setAttachments(ArrayList<AttachmentBean> attachments)
    {
        this.attachments = attachments;
    }

    /**
     * Null when the source had no creator or one reporting isNull(); written back only when
     * non-null.
     */
    private ProfileBean creator;

    public ProfileBean getCreator()
    {
        return creator;
    }

    public void setCreator(ProfileBean creator)
    {
        this.creator = creator;
    }

    private boolean isNew;

    public boolean isNew()
    {
        return isNew;
    }

    public void setIsNew(boolean isNew)
    {
        this.isNew = isNew;
    }

    private String parentId;

    public String getParentId()
    {
        return parentId;
    }

    public void setParentId(String parentId)
    {
        this.parentId = parentId;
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

    private boolean isEdited;

    public boolean isEdited()
    {
        return isEdited;
    }

    public void setIsEdited(boolean isEdited)
    {
        this.isEdited = isEdited;
    }

    private long modifiedDate;

    public long getModifiedDate()
    {
        return modifiedDate;
    }

    public void setModifiedDate(long modifiedDate)
    {
        this.modifiedDate = modifiedDate;
    }

    /**
     * Stored and written back as the raw int, with no range check.
     */
    private int status;

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    /**
     * Each element is a full bean with its own replies list, so a post holds its whole reply tree.
     */
    private ArrayList<DiscussionPostBean> replies = new ArrayList<DiscussionPostBean>();

    public ArrayList<DiscussionPostBean> getReplies()
    {
        return replies;
    }

    /**
     * Replaces the reference without copying; as with attachments, a null or empty list makes
     * convertToNativeObject leave the target's replies alone.
     */
    public void setReplies(ArrayList<DiscussionPostBean> replies)
    {
        this.replies = replies;
    }

    private boolean selfCreated;

    public boolean isSelfCreated()
    {
        return selfCreated;
    }

    public void setSelfCreated(boolean selfCreated)
    {
        this.selfCreated = selfCreated;
    }

    private String discussionThreadId;

    public String getDiscussionThreadId()
    {
        return discussionThreadId;
    }

    public void setDiscussionThreadId(String discussionThreadId)
    {
        this.discussionThreadId = discussionThreadId;
    }

    private String discussionGroupId;

    public String getDiscussionGroupId()
    {
        return discussionGroupId;
    }

    public void setDiscussionGroupId(String discussionGroupId)
    {
        this.discussionGroupId = discussionGroupId;
    }

    /**
     * Copied as given; nothing here keeps it consistent with the size of replies or with
     * replyReadCount.
     */
    private int replyCount;

    public int getReplyCount()
    {
        return replyCount;
    }

    public void setReplyCount(int replyCount)
    {
        this.replyCount = replyCount;
    }

    private int replyReadCount;

    public int getReplyReadCount()
    {
        return replyReadCount;
    }

    public void setReplyReadCount(int replyReadCount)
    {
        this.replyReadCount = replyReadCount;
    }

    private boolean hasUnreadReply;

    public boolean isHasUnreadReply()
    {
        return hasUnreadReply;
    }

    public void setHasUnreadReply(boolean hasUnreadReply)
    {
        this.hasUnreadReply = hasUnreadReply;
    }

    private boolean replySelf;

    public boolean isReplySelf()
    {
        return replySelf;
    }

    public void setReplySelf(boolean replySelf)
    {
        this.replySelf = replySelf;
    }

    /**
     * Built and written back under the same null and isNull() rules as creator.
     */
    private ProfileBean lastModifyUser;

    public ProfileBean getLastModifyUser()
    {
        return lastModifyUser;
    }

    public void setLastModifyUser(ProfileBean lastModifyUser)
    {
        this.lastModifyUser = lastModifyUser;
    }

    private boolean needLoadReplies;

    public boolean isNeedLoadReplies()
    {
        return needLoadReplies;
    }

    public void setNeedLoadReplies(boolean needLoadReplies)
    {
        this.needLoadReplies = needLoadReplies;
    }

    private boolean selfDeleted;

    public boolean isSelfDeleted()
    {
        return selfDeleted;
    }

    public void setSelfDeleted(boolean selfDeleted)
    {
        this.selfDeleted = selfDeleted;
    }

    private boolean isSeedPost;

    public boolean isSeedPost()
    {
        return isSeedPost;
    }

    public void setIsSeedPost(boolean isSeedPost)
    {
        this.isSeedPost = isSeedPost;
    }

    private boolean allowDelete;

    public boolean isAllowDelete()
    {
        return allowDelete;
    }

    public void setAllowDelete(boolean allowDelete)
    {
        this.allowDelete = allowDelete;
    }

    private boolean allowEdit;

    public boolean isAllowEdit()
    {
        return allowEdit;
    }

    public void setAllowEdit(boolean allowEdit)
    {
        this.allowEdit = allowEdit;
    }

    private boolean allowReply;

    public boolean isAllowReply()
    {
        return allowReply;
    }

    public void setAllowReply(boolean allowReply)
    {
        this.allowReply = allowReply;
    }

    private boolean allowFileAttachments;

    public boolean isAllowFileAttachments()
    {
        return allowFileAttachments;
    }

    public void setAllowFileAttachments(boolean allowFileAttachments)
    {
        this.allowFileAttachments = allowFileAttachments;
    }

    /**
     * Taken from the source as given and not derived from the position of the post in the reply
     * tree.
     */
    private int replyLevel;

    public int getReplyLevel()
    {
        return replyLevel;
    }

    public void setReplyLevel(int replyLevel)
    {
        this.replyLevel = replyLevel;
    }

    /**
     * Written to the native object only when non-null; replyHaveSubject is copied separately and
     * is not checked against it.
     */
    private String subject;

    public String getSubject()
    {
        return subject;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    private boolean replyHaveSubject;

    public boolean isReplyHaveSubject()
    {
        return replyHaveSubject;
    }

    public void setReplyHaveSubject(boolean replyHaveSubject)
    {
        this.replyHaveSubject = replyHaveSubject;
    }
}
