/*
 * Carries a thread's two permission flags, whether it can be deleted and whether file attachments
 * are allowed, and copies them to and from the native DiscussionThreadPermission. toNativeObject
 * builds a new native object and fills it through convertToNativeObject, while the constructor
 * that takes a native object reads both flags back.
 */
package com.melnofen.mobile.shared.model.discussion.bean;

import com.melnofen.mobile.shared.model.discussion.DiscussionThreadPermission;

public class DiscussionThreadPermissionBean {
    private boolean deletable;
    private boolean allowFileAttachments;

    public DiscussionThreadPermissionBean() {
    }

    /** ********** Getter ********** **/
    /**
     * Returns DiscussionThreadPermission's deletable
     *
     * @return the deletable
     */
    public boolean isDeletable() {
        return deletable;
    }

    /**
     * Returns DiscussionThreadPermission's AllowFileAttachments
     *
     * @return the AllowFileAttachments
     */
    public boolean isAllowFileAttachments() {
        return allowFileAttachments;
    }

    /** ********** Setter ********** **/
    /**
     * Sets DiscussionThreadPermission's deletable
     *
     * @param deletable the deletable
     */
    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    /**
     * Sets DiscussionThreadPermission's allowFileAttachments
     *
     * @param allowFileAttachments the allowFileAttachments
     */
    public void setAllowFileAttachments(boolean allowFileAttachments) {
        this.allowFileAttachments = allowFileAttachments;
    }

    /** ********** toNativeObject ********** **/
    public DiscussionThreadPermission toNativeObject() {
        DiscussionThreadPermission discussionThreadPermission = new DiscussionThreadPermission();
        convertToNativeObject(discussionThreadPermission);
        return discussionThreadPermission;
    }

    /**
     * Writes both flags every time, so converting into an existing object overwrites its values
     * even when this bean was never filled and holds false.
     */
    public void convertToNativeObject(DiscussionThreadPermission discussionThreadPermission) {
        discussionThreadPermission.SetDeletable(isDeletable());
        discussionThreadPermission.SetAllowFileAttachments(isAllowFileAttachments());
    }

    public DiscussionThreadPermissionBean(DiscussionThreadPermission discussionThreadPermission) {
        // A null argument, or one whose isNull() reports true, leaves both flags false.
        if (discussionThreadPermission == null || discussionThreadPermission.isNull()) return;

        this.deletable = discussionThreadPermission.GetDeletable();
        this.allowFileAttachments = discussionThreadPermission.GetAllowFileAttachments();
    }
}
