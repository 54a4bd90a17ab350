/*
 * Holds ten discussion-group flags as plain booleans and copies them to and from a
 * DiscussionGroupSetting. The DiscussionGroupSetting constructor reads every flag from the source,
 * and convertToNativeObject writes every flag into a caller-supplied object. toNativeObject wraps
 * that by creating a new DiscussionGroupSetting and filling it. Adding a flag means touching the
 * field, its accessors, the constructor and convertToNativeObject, or the round trip silently
 * drops it.
 */
package com.melnofen.mobile.shared.model.discussion.bean;

import com.melnofen.mobile.shared.model.discussion.DiscussionGroupSetting;

@SuppressWarnings("unused")
public class DiscussionGroupSettingBean {

    /**
     * Field order here matches the copy order in both conversion directions, which makes a missing
     * flag easy to spot.
     */
    private boolean allowAnonymousPosts;
    private boolean allowDeleteAllPosts;
    private boolean allowDeleteAllPostsWithoutReplies;
    private boolean allowEditPosts;
    private boolean allowCreateNewThread;
    private boolean allowFileAttachments;
    private boolean threadCreatedRequiredToViewOtherThreads;
    private boolean supportSoftDeletePosts;
    private boolean replyHaveSubject;
    /**
     * Read through isForumAvailable and written through setIsForumAvailable, matching the native
     * GetIsForumAvailable and SetIsForumAvailable pair.
     */
    private boolean isForumAvailable;

    public boolean isAllowAnonymousPosts() {
        return allowAnonymousPosts;
    }

    public boolean isAllowCreateNewThread() {
        return allowCreateNewThread;
    }

    public boolean isAllowDeleteAllPosts() {
        return allowDeleteAllPosts;
    }

    public boolean isAllowDeleteAllPostsWithoutReplies() {
        return allowDeleteAllPostsWithoutReplies;
    }

    public boolean isAllowEditPosts() {
        return allowEditPosts;
    }

    public boolean isAllowFileAttachments() {
        return allowFileAttachments;
    }

    public boolean isForumAvailable() {
        return isForumAvailable;
    }

    public boolean isReplyHaveSubject() {
        return replyHaveSubject;
    }

    public boolean isSupportSoftDeletePosts() {
        return supportSoftDeletePosts;
    }

    public boolean isThreadCreatedRequiredToViewOtherThreads() {
        return threadCreatedRequiredToViewOtherThreads;
    }

    public void setAllowAnonymousPosts(boolean allowAnonymousPosts) {
        this.allowAnonymousPosts = allowAnonymousPosts;
    }

    public void setAllowCreateNewThread(boolean allowCreateNewThread) {
        this.allowCreateNewThread = allowCreateNewThread;
    }

    public void setAllowDeleteAllPosts(boolean allowDeleteAllPosts) {
        this.allowDeleteAllPosts = allowDeleteAllPosts;
    }

    public void setAllowDeleteAllPostsWithoutReplies(boolean allowDeleteAllPostsWithoutReplies) {
        this.allowDeleteAllPostsWithoutReplies = allowDeleteAllPostsWithoutReplies;
    }

    public void setAllowEditPosts(boolean allowEditPosts) {
        this.allowEditPosts = allowEditPosts;
    }

    public void setAllowFileAttachments(boolean allowFileAttachments) {
        this.allowFileAttachments = allowFileAttachments;
    }

    public void setIsForumAvailable(boolean isForumAvailable) {
        this.isForumAvailable = isForumAvailable;
    }

    public void setReplyHaveSubject(boolean replyHaveSubject) {
        this.replyHaveSubject = replyHaveSubject;
    }

    public void setSupportSoftDeletePosts(boolean supportSoftDeletePosts) {
        this.supportSoftDeletePosts = supportSoftDeletePosts;
    }

    public void setThreadCreatedRequiredToViewOtherThreads(boolean threadCreatedRequiredToViewOtherThreads) {
        this.threadCreatedRequiredToViewOtherThreads = threadCreatedRequiredToViewOtherThreads;
    }

    /**
     * Overwrites all ten flags on the given object rather than creating one, so a caller can
     * refresh an existing DiscussionGroupSetting in place. The argument must be non-null, or the
     * first setter call throws a NullPointerException.
     */
    public void convertToNativeObject(DiscussionGroupSetting nativeDiscussionGroupSetting) {

        nativeDiscussionGroupSetting.SetAllowAnonymousPosts(this.isAllowAnonymousPosts());

        nativeDiscussionGroupSetting.SetAllowDeleteAllPosts(this.isAllowDeleteAllPosts());

        nativeDiscussionGroupSetting.SetAllowDeleteAllPostsWithoutReplies(this.isAllowDeleteAllPostsWithoutReplies());

        nativeDiscussionGroupSetting.SetAllowEditPosts(this.isAllowEditPosts());

        nativeDiscussionGroupSetting.SetAllowCreateNewThread(this.isAllowCreateNewThread());

        nativeDiscussionGroupSetting.SetAllowFileAttachments(this.isAllowFileAttachments());

        nativeDiscussionGroupSetting.SetThreadCreatedRequiredToViewOtherThreads(this.isThreadCreatedRequiredToViewOtherThreads());

        nativeDiscussionGroupSetting.SetSupportSoftDeletePosts(this.isSupportSoftDeletePosts());

        nativeDiscussionGroupSetting.SetReplyHaveSubject(this.isReplyHaveSubject());

        nativeDiscussionGroupSetting.SetIsForumAvailable(this.isForumAvailable());

    }

    /**
     * Returns a new object on each call, so changes to it do not flow back into this bean, and
     * later bean changes need another conversion.
     */
    public DiscussionGroupSetting toNativeObject() {
        DiscussionGroupSetting nativeDiscussionGroupSetting = new DiscussionGroupSetting();
        convertToNativeObject(nativeDiscussionGroupSetting);
        return nativeDiscussionGroupSetting;
    }

    public DiscussionGroupSettingBean() {
        super();
    }

    /**
     * Callers need no null check here: a null or isNull argument simply leaves all ten flags
     * false. For example, a group built without settings yields a bean with every flag false.
     */
    public DiscussionGroupSettingBean(DiscussionGroupSetting discussionGroupSetting) {
        super();

        if (discussionGroupSetting != null && !discussionGroupSetting.isNull()) {
            this.allowAnonymousPosts = discussionGroupSetting.GetAllowAnonymousPosts();
            this.allowDeleteAllPosts = discussionGroupSetting.GetAllowDeleteAllPosts();
            this.allowDeleteAllPostsWithoutReplies = discussionGroupSetting.GetAllowDeleteAllPostsWithoutReplies();
            this.allowEditPosts = discussionGroupSetting.GetAllowEditPosts();
            this.allowCreateNewThread = discussionGroupSetting.GetAllowCreateNewThread();
            this.allowFileAttachments = discussionGroupSetting.GetAllowFileAttachments();
            this.threadCreatedRequiredToViewOtherThreads = discussionGroupSetting.GetThreadCreatedRequiredToViewOtherThreads();
            this.supportSoftDeletePosts = discussionGroupSetting.GetSupportSoftDeletePosts();
            this.replyHaveSubject = discussionGroupSetting.GetReplyHaveSubject();

            // Read last, like its write at the end of convertToNativeObject; the order does not
            // matter, since each flag is copied independently.
            this.isForumAvailable = discussionGroupSetting.GetIsForumAvailable();
        }
    }

}
