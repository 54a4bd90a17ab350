/*
 * Root model for a single course discussion thread, grouping its configuration, grade detail, the
 * seed post and its list of replies with thread-level flags and content ids. Its Parcel
 * constructor and writeToParcel define one positional wire format: nested Parcelables, booleans
 * packed as bytes, strings and a typed list of DiscussionPost, all in one fixed sequence. The
 * Parcel constructor must read exactly what writeToParcel wrote, in the same order. All fields are
 * public and mutable, and no method checks their values. A default-constructed instance holds
 * nulls and false flags until the setters or direct field writes fill it.
 */
package com.melnofen.android.coursediscussionthread.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CourseDiscussionThread implements Parcelable {

    public String threadId;
    public DiscussionThreadConfig threadConfig;
    public DiscussionThreadGradeDetail gradeDetail;
    public DiscussionPost seedPost;
    public boolean seedPostIsThread;
    /**
     * A null list comes back from a parcel as null and an empty list comes back as empty, because
     * writeTypedList records -1 for null and createTypedArrayList returns null on reading it.
     */
    public List<DiscussionPost> replies;

    public boolean threadLocked;
    public boolean threadAvailable;
    public boolean group;
    public boolean closed;
    public boolean supportContentSettings;
    public boolean forumAvailable;

    public String threadContentId;
    public String groupId;
    public String discussionContentId;


    public String getDiscussionContentId() {
        return discussionContentId;
    }

    public DiscussionThreadGradeDetail getGradeDetail() {
        return gradeDetail;
    }

    public String getGroupId() {
        return groupId;
    }

    public List<DiscussionPost> getReplies() {
        return replies;
    }

    public DiscussionPost getSeedPost() {
        return seedPost;
    }

    public DiscussionThreadConfig getThreadConfig() {
        return threadConfig;
    }

    public String getThreadContentId() {
        return threadContentId;
    }

    public String getThreadId() {
        return threadId;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isForumAvailable() {
        return forumAvailable;
    }

    public boolean isGroup() {
        return group;
    }

    public boolean isIsSupportContentSettings() {
        return supportContentSettings;
    }

    public boolean isSeedPostIsThread() {
        return seedPostIsThread;
    }

    public boolean isThreadAvailable() {
        return threadAvailable;
    }

    public boolean isThreadLocked() {
        return threadLocked;
    }

    public void setDiscussionContentId(String discussionContentId) {
        this.discussionContentId = discussionContentId;
    }

    public void setGradeDetail(DiscussionThreadGradeDetail gradeDetail) {
        this.gradeDetail = gradeDetail;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setIsClosed(boolean closed) {
        this.closed = closed;
    }

    public void setIsForumAvailable(boolean forumAvailable) {
        this.forumAvailable = forumAvailable;
    }

    public void setIsGroup(boolean group) {
        this.group = group;
    }

    public void setIsSupportContentSettings(boolean supportContentSettings) {
        this.supportContentSettings = supportContentSettings;
    }

    public void setIsThreadAvailable(boolean threadAvailable) {
        this.threadAvailable = threadAvailable;
    }

    public void setReplies(List<DiscussionPost> replies) {
        this.replies = replies;
    }

    public void setSeedPost(DiscussionPost seedPost) {
        this.seedPost = seedPost;
    }

    public void setSeedPostIsThread(boolean seedPostIsThread) {
        this.seedPostIsThread = seedPostIsThread;
    }

    public void setThreadConfig(DiscussionThreadConfig threadConfig) {
        this.threadConfig = threadConfig;
    }

    public void setThreadContentId(String threadContentId) {
        this.threadContentId = threadContentId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public void setThreadLocked(boolean threadLocked) {
        this.threadLocked = threadLocked;
    }

    public CourseDiscussionThread() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format. The Parcel constructor reads the same fields in the
        // same order, so a new field must be inserted at matching positions in both methods, or
        // every later value is decoded from the wrong bytes.
        dest.writeParcelable(this.threadConfig, flags);
        dest.writeParcelable(this.gradeDetail, flags);
        // writeParcelable records the class name before the object, so a null seed post, config or
        // grade detail is allowed, and readParcelable gives back null.
        dest.writeParcelable(this.seedPost, flags);
        // Each boolean takes one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.seedPostIsThread ? (byte) 1 : (byte) 0);
        // Only the elements' own fields are written, with no class names, so the reader must
        // supply DiscussionPost.CREATOR to rebuild them.
        dest.writeTypedList(this.replies);
        dest.writeByte(this.threadLocked ? (byte) 1 : (byte) 0);
        dest.writeString(this.threadContentId);
        dest.writeString(this.groupId);
        dest.writeByte(this.closed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportContentSettings ? (byte) 1 : (byte) 0);
        dest.writeString(this.discussionContentId);
        dest.writeByte(this.forumAvailable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.threadAvailable ? (byte) 1 : (byte) 0);
        // threadId is written last, so the final readString in the Parcel constructor depends on
        // this position and not on the field's declaration order.
        dest.writeString(this.threadId);
    }

    public CourseDiscussionThread(Parcel in) {
        // Each nested object is resolved with its own class's loader so that readParcelable can
        // find the class whose name writeParcelable stored.
        this.threadConfig = in.readParcelable(DiscussionThreadConfig.class.getClassLoader());
        this.gradeDetail = in.readParcelable(DiscussionThreadGradeDetail.class.getClassLoader());
        this.seedPost = in.readParcelable(DiscussionPost.class.getClassLoader());
        this.seedPostIsThread = in.readByte() != 0;
        // Uses DiscussionPost.CREATOR directly because a typed list holds no class names.
        this.replies = in.createTypedArrayList(DiscussionPost.CREATOR);
        this.threadLocked = in.readByte() != 0;
        this.threadContentId = in.readString();
        this.groupId = in.readString();
        this.closed = in.readByte() != 0;
        this.supportContentSettings = in.readByte() != 0;
        this.discussionContentId = in.readString();
        this.forumAvailable = in.readByte() != 0;
        this.threadAvailable = in.readByte() != 0;
        this.threadId = in.readString();
    }

    /**
     * The Android framework looks up this public static CREATOR by name when it rebuilds a
     * CourseDiscussionThread from a Parcel, for example from an Intent extra.
     */
    public static final Parcelable.Creator<CourseDiscussionThread> CREATOR = new Parcelable.Creator<CourseDiscussionThread>() {
        @Override
        public CourseDiscussionThread createFromParcel(Parcel source) {
            return new CourseDiscussionThread(source);
        }

        @Override
        public CourseDiscussionThread[] newArray(int size) {
            return new CourseDiscussionThread[size];
        }
    };
}
