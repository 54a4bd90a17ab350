/*
 * Represents one post in a thread, either the seed post or a reply: its owner, content,
 * attachments, moderation state, reply count, permission flags and read-tracking flags.
 * writeToParcel and the Parcel constructor share one positional order that starts with postId and
 * ends with the attachment list. Booleans travel as single bytes. The nullable state enum travels
 * as its ordinal, with -1 standing for null. CourseDiscussionThread reads lists of these posts
 * through CREATOR, and each post in turn reads its attachments through
 * AttachmentAttribute.CREATOR.
 */
package com.melnofen.android.coursediscussionthread.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbkit.data.Avatar;

import java.util.List;

public class DiscussionPost implements Parcelable {
    @Nullable
    public String ownerDisplayName;
    @Nullable
    public Avatar ownerAvatarData;
    @Nullable
    public String content;
    @Nullable
    public String postId;
    /**
     * Null and empty stay distinct across a parcel round trip, because the typed-list encoding
     * writes -1 for null.
     */
    @Nullable
    public List<AttachmentAttribute> attachments;
    @Nullable
    public DiscussionPostState state;

    public boolean anonymous;
    public long modifiedDate;
    /**
     * A plain stored count that nothing checks against any list of replies; it defaults to 0.
     */
    public int numberOfReplies;
    public boolean selfCreate;
    public boolean allowEdit;
    public boolean allowDelete;
    public boolean allowSoftDelete;
    public boolean allowReply;
    /**
     * The three m-prefixed flags are exposed through getters without the prefix: isLeafPost,
     * isUnread and isHasUnreadReplies.
     */
    public boolean mIsLeafPost;
    public boolean mIsUnread;
    public boolean mHasUnreadReplies;

    /**
     * Parcelled by ordinal, so the declaration order is part of the wire format. DEFAULT is 0,
     * IS_SELF_DELETED 1, IS_DELETED 2, PENDING_APPROVAL 3 and IS_EDITED 4. Reordering these
     * constants changes how existing parcels decode.
     */
    public enum DiscussionPostState {
        DEFAULT,
        IS_SELF_DELETED,
        IS_DELETED,
        PENDING_APPROVAL,
        IS_EDITED;
    }

    /**
     * Leaves every flag false, every count and date 0, and every reference null, including state,
     * which is not set to DEFAULT.
     */
    public DiscussionPost(){}

    @Nullable
    public List<AttachmentAttribute> getAttachments() {
        return attachments;
    }

    @Nullable
    public String getContent() {
        return content;
    }

    public long getModifiedDate() {
        return modifiedDate;
    }

    public int getNumberOfReplies() {
        return numberOfReplies;
    }

    @Nullable
    public Avatar getOwnerAvatarData() {
        return ownerAvatarData;
    }

    @Nullable
    public String getOwnerDisplayName() {
        return ownerDisplayName;
    }

    @Nullable
    public String getPostId() {
        return postId;
    }

    @Nullable
    public DiscussionPostState getState() {
        return state;
    }

    public boolean isAllowDelete() {
        return allowDelete;
    }

    public boolean isAllowEdit() {
        return allowEdit;
    }

    public boolean isAllowReply() {
        return allowReply;
    }

    public boolean isAllowSoftDelete() {
        return allowSoftDelete;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public boolean isHasUnreadReplies() {
        return mHasUnreadReplies;
    }

    public boolean isLeafPost() {
        return mIsLeafPost;
    }

    public boolean isSelfCreate() {
        return selfCreate;
    }

    public boolean isUnread() {
        return mIsUnread;
    }

    public void setAttachments(@Nullable List<AttachmentAttribute> attachments) {
        this.attachments = attachments;
    }

    public void setContent(@Nullable String content) {
        this.content = content;
    }

    public void setModifiedDate(long modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setNumberOfReplies(int numberOfReplies) {
        this.numberOfReplies = numberOfReplies;
    }

    public void setOwnerAvatarData(@Nullable Avatar ownerAvatarData) {
        this.ownerAvatarData = ownerAvatarData;
    }

    public void setOwnerDisplayName(@Nullable String ownerDisplayName) {
        this.ownerDisplayName = ownerDisplayName;
    }

    public void setPostId(@Nullable String postId) {
        this.postId = postId;
    }

    public void setSelfCreate(boolean selfCreate) {
        this.selfCreate = selfCreate;
    }

    public void setState(@Nullable DiscussionPostState state) {
        this.state = state;
    }

    public void setAllowDelete(boolean allowDelete) {
        this.allowDelete = allowDelete;
    }

    public void setAllowEdit(boolean allowEdit) {
        this.allowEdit = allowEdit;
    }

    public void setAllowReply(boolean allowReply) {
        this.allowReply = allowReply;
    }

    public void setAllowSoftDelete(boolean allowSoftDelete) {
        this.allowSoftDelete = allowSoftDelete;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public void setHasUnreadReplies(boolean mHasUnreadReplies) {
        this.mHasUnreadReplies = mHasUnreadReplies;
    }

    public void setLeafPost(boolean mIsLeafPost) {
        this.mIsLeafPost = mIsLeafPost;
    }

    public void setUnread(boolean mIsUnread) {
        this.mIsUnread = mIsUnread;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these fields in exactly this sequence. Any field added here
        // needs the matching read at the same position there.
        dest.writeString(this.postId);
        dest.writeString(this.ownerDisplayName);
        dest.writeParcelable(this.ownerAvatarData, flags);
        dest.writeString(this.content);
        dest.writeByte(this.anonymous ? (byte) 1 : (byte) 0);
        dest.writeLong(this.modifiedDate);
        // Null is written as -1 so that it cannot be confused with DEFAULT, whose ordinal is 0.
        dest.writeInt(this.state == null ? -1 : this.state.ordinal());
        dest.writeInt(this.numberOfReplies);
        dest.writeByte(this.selfCreate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowEdit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowDelete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowSoftDelete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowReply ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsLeafPost ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsUnread ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mHasUnreadReplies ? (byte) 1 : (byte) 0);
        // The attachments are written last, and the reader rebuilds them with
        // AttachmentAttribute.CREATOR because a typed list stores no class names.
        dest.writeTypedList(this.attachments);
    }

    public DiscussionPost(Parcel in) {
        this.postId = in.readString();
        this.ownerDisplayName = in.readString();
        this.ownerAvatarData = in.readParcelable(Avatar.class.getClassLoader());
        this.content = in.readString();
        this.anonymous = in.readByte() != 0;
        this.modifiedDate = in.readLong();
        int tmpState = in.readInt();
        // Reverses the ordinal encoding. For example, 3 gives PENDING_APPROVAL and -1 gives null.
        // A value from 5 upward throws ArrayIndexOutOfBoundsException.
        this.state = tmpState == -1 ? null : DiscussionPostState.values()[tmpState];
        this.numberOfReplies = in.readInt();
        this.selfCreate = in.readByte() != 0;
        this.allowEdit = in.readByte() != 0;
        this.allowDelete = in.readByte() != 0;
        this.allowSoftDelete = in.readByte() != 0;
        this.allowReply = in.readByte() != 0;
        this.mIsLeafPost = in.readByte() != 0;
        this.mIsUnread = in.readByte() != 0;
        this.mHasUnreadReplies = in.readByte() != 0;
        this.attachments = in.createTypedArrayList(AttachmentAttribute.CREATOR);
    }

    public static final Creator<DiscussionPost> CREATOR = new Creator<DiscussionPost>() {
        @Override
        public DiscussionPost createFromParcel(Parcel source) {
            return new DiscussionPost(source);
        }

        @Override
        public DiscussionPost[] newArray(int size) {
            return new DiscussionPost[size];
        }
    };
}
