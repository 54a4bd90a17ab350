/*
 * Binds to a native settings object for a discussion group through JavaCPP. It exposes boolean
 * permission and behaviour flags: anonymous posts, new threads, deleting all posts or only those
 * without replies, editing, attachments, forum availability, reply subjects, soft delete, and
 * whether a thread must be created before others can be viewed. Each flag is a native getter and
 * setter pair with no Java-side state or checks.
 */
package com.melnofen.mobile.shared.model.discussion;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("DiscussionGroupSetting")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/discussion/DiscussionGroupSetting.h", link = "BlackboardMobile")
public class DiscussionGroupSetting extends Pointer {
    /**
     * Allocates a new native settings object; its starting flag values come from the native side.
     */
    public DiscussionGroupSetting() {
        allocate();
    }

    /**
     * Wraps an existing native settings object without allocating a new one.
     */
    public DiscussionGroupSetting(Pointer p) {
        super(p);
    }

    /**
     * Allocates a native array of size settings objects.
     */
    public DiscussionGroupSetting(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native boolean GetAllowAnonymousPosts();

    public native void SetAllowAnonymousPosts(boolean allowAnonymousPost);

    public native boolean GetAllowCreateNewThread();

    public native void SetAllowCreateNewThread(boolean allowCreateNewThread);

    public native boolean GetAllowDeleteAllPosts();

    public native void SetAllowDeleteAllPosts(boolean allowDeleteAllPosts);

    public native boolean GetAllowDeleteAllPostsWithoutReplies();

    public native void SetAllowDeleteAllPostsWithoutReplies(boolean allowDeleteAllPostsWithoutReplies);

    public native boolean GetAllowEditPosts();

    public native void SetAllowEditPosts(boolean allowEditPosts);

    public native boolean GetAllowFileAttachments();

    public native void SetAllowFileAttachments(boolean allowFileAttachments);

    public native boolean GetIsForumAvailable();

    public native void SetIsForumAvailable(boolean isForumAvailable);

    public native boolean GetReplyHaveSubject();

    public native void SetReplyHaveSubject(boolean replyHaveSubject);

    public native boolean GetSupportSoftDeletePosts();

    public native void SetSupportSoftDeletePosts(boolean supportSoftDeletePosts);

    public native boolean GetThreadCreatedRequiredToViewOtherThreads();

    public native void SetThreadCreatedRequiredToViewOtherThreads(boolean threadCreatedRequiredToViewOtherThreads);
}
