/*
 * Exposes a native discussion post to Java as a JavaCPP Pointer. Plain fields map one-to-one onto
 * native getter/setter pairs. Strings cross as std::string, profiles as smart pointers, and the
 * attachment and reply collections as vectors through VectorAdapter. getAttachments/getReplies
 * copy a returned vector into an ArrayList of element wrappers. setAttachments/setReplies allocate
 * a sized native array, fill it with AddList and pass it to the native setter. Replies are
 * DiscussionPost objects themselves, so a post holds a tree of posts.
 */
package com.melnofen.mobile.shared.model.discussion;

import com.melnofen.mobile.shared.model.outline.Attachment;
import com.melnofen.mobile.shared.model.profile.Profile;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("DiscussionPost")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/Attachment.h",
        "shared/model/profile/Profile.h",
        "shared/model/discussion/DiscussionPost.h"},
        link = {"BlackboardMobile"})
public class DiscussionPost extends Pointer {
    // Allocates one new native post owned by this Java object, which frees it on deallocation.
    public DiscussionPost() {
        allocate();
    }

    // Allocates a native array of size posts; setReplies uses this form to hold the elements it
    // sends across.
    public DiscussionPost(int size) {
        allocateArray(size);
    }

    // Wraps native memory that already exists, taking address, position and capacity from p
    // without allocating; the list getters use it to address one vector element.
    public DiscussionPost(Pointer p) {
        super(p);
    }

    private native void allocate();
    private native void allocateArray(int size);

    // Returns a fresh list on every call; changes to it reach the native post only if the list is
    // passed to setAttachments.
    public ArrayList<Attachment> getAttachments() {
        Pointer p = GetAttachments();
        ArrayList<Attachment> attachments = new ArrayList<Attachment>();

        // A null from the adapter means no vector, and callers get an empty list, never null.
        if (p == null) {
            return attachments;
        }

        // capacity is the element count the adapter reported. position(index) moves p and returns
        // p itself, and the constructor copies that position, so each wrapper stays on its own
        // element: for a vector of 3, the wrappers sit at positions 0, 1 and 2.
        for (int index = 0; index < p.capacity(); index++){
            Attachment attachment = new Attachment(p.position(index));
            attachments.add(attachment);
        }
        return attachments;
    }

    // Same copy pattern as getAttachments, with one DiscussionPost wrapper per reply element; a
    // null vector gives an empty list.
    public ArrayList<DiscussionPost> getReplies() {
        Pointer p = GetReplies();
        ArrayList<DiscussionPost> replies = new ArrayList<DiscussionPost>();

        if (p == null) {
            return replies;
        }

        for (int index = 0; index < p.capacity(); index++){
            DiscussionPost reply = new DiscussionPost(p.position(index));
            replies.add(reply);
        }

        return replies;
    }

    // attachments must not be null, since its size is read first. The array is sized to the list
    // and filled by AddList before it is handed to the native setter.
    public void setAttachments(ArrayList<Attachment> attachments) {
        Attachment attachmentVector = new Attachment(attachments.size());
        attachmentVector.AddList(attachments);

        SetAttachments(attachmentVector);
    }

    // Mirrors setAttachments for replies; a null list throws NullPointerException at
    // replies.size().
    public void setReplies(ArrayList<DiscussionPost> replies) {
        DiscussionPost replyVector = new DiscussionPost(replies.size());
        replyVector.AddList(replies);

        SetReplies(replyVector);
    }

    // Each call converts between a Java String and std::string, so every getter returns a new
    // String.
    @StdString
    public native String GetId();
    public native void SetId(@StdString String m_id);

    @StdString
    public native String GetDiscussionThreadId();
    public native void SetDiscussionThreadId(@StdString String m_discussionThreadId);

    @StdString
    public native String GetDiscussionGroupId();
    public native void SetDiscussionGroupId(@StdString String m_discussionGroupId);

    // The creator is passed as a smart pointer to the native Profile type.
    @SmartPtr(retType = "BBMobileSDK::Profile")
    public native Profile GetCreator();
    @SmartPtr(paramType = "BBMobileSDK::Profile")
    public native void SetCreator(Profile m_creator);

    public native int GetStatus();
    public native void SetStatus(int m_status);

    @StdString
    public native String GetSubject();
    public native void SetSubject(@StdString String m_subject);

    @StdString
    public native String GetComment();
    public native void SetComment(@StdString String m_comment);

    @StdString
    public native String GetParentId();
    public native void SetParentId(@StdString String m_parentId);

    // The submit date crosses as a plain long, with no conversion on the Java side.
    public native long GetSubmitDate();
    public native void SetSubmitDate(long m_submitDate);

    public native boolean GetIsAnonymous();
    public native void SetIsAnonymous(boolean m_isAnonymous);

    // Raw vector accessors behind getAttachments/setAttachments. VectorAdapter converts between
    // the native vector and a Pointer whose capacity is the element count.
    @Adapter("VectorAdapter<BBMobileSDK::Attachment>")
    public native Attachment GetAttachments();
    public native void SetAttachments(@Adapter("VectorAdapter<BBMobileSDK::Attachment>") Attachment m_attachments);

    // Raw reply vector accessors used by getReplies/setReplies, with the same adapter conversion.
    @Adapter("VectorAdapter<BBMobileSDK::DiscussionPost>")
    public native DiscussionPost GetReplies();
    public native void SetReplies(@Adapter("VectorAdapter<BBMobileSDK::DiscussionPost>") DiscussionPost m_replies);

    public native boolean GetIsSeedPost();
    public native void SetIsSeedPost(boolean m_isSeedPost);

    public native boolean GetNeedLoadReplies();
    public native void SetNeedLoadReplies(boolean m_needLoadReplies);

    public native int GetReplyCount();
    public native void SetReplyCount(int m_replyCount);

    public native int GetReplyLevel();
    public native void SetReplyLevel(int m_replyLevel);

    public native boolean GetHasUnreadReply();
    public native void SetHasUnreadReply(boolean m_hasUnreadReply);

    public native int GetReplyReadCount();
    public native void SetReplyReadCount(int m_replyReadCount);

    public native boolean GetReplyHaveSubject();
    public native void SetReplyHaveSubject(boolean m_replyHaveSubject);

    public native boolean GetReplySelf();
    public native void SetReplySelf(boolean m_replySelf);

    public native boolean GetIsEdited();
    public native void SetIsEdited(boolean m_isEdited);

    public native boolean GetIsNew();
    public native void SetIsNew(boolean m_isNew);

    public native boolean GetSelfCreated();
    public native void SetSelfCreated(boolean m_selfCreated);

    public native boolean GetSelfDeleted();
    public native void SetSelfDeleted(boolean m_selfDeleted);

    public native boolean GetAllowReply();
    public native void SetAllowReply(boolean m_allowReply);

    public native boolean GetAllowEdit();
    public native void SetAllowEdit(boolean m_allowEdit);

    public native boolean GetAllowDelete();
    public native void SetAllowDelete(boolean m_allowDelete);

    public native boolean GetAllowFileAttachments();
    public native void SetAllowFileAttachments(boolean m_allowFileAttachments);

    public native long GetModifiedDate();
    public native void SetModifiedDate(long m_modifiedDate);

    // The last modifier uses the same smart-pointer mapping as the creator.
    @SmartPtr(retType = "BBMobileSDK::Profile")
    public native Profile GetLastModifyUser();
    @SmartPtr(paramType = "BBMobileSDK::Profile")
    public native void SetLastModifyUser(Profile m_lastModifyUser);
}
