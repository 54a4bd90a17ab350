/*
 * Carries the state of a graded discussion thread on top of the base ContentAttribute fields:
 * whether discussion is enabled, submit and comment times, the grade, thread and group ids, and a
 * display state. It moves this data through an Android Parcel. writeToParcel and the Parcel
 * constructor each let the superclass go first and then mirror each other field for field, so a
 * new field must be added at the same position in both. The state is stored by its explicit code
 * rather than by its position in the enum.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

public class GradedDiscussionThreadAttribute extends ContentAttribute {

    public boolean discussionEnabled;

    public Long submittedAt;

    public Long commentedAt;

    public Grade grade;

    public String threadId;

    public String groupId;

    public GradedDiscussionThreadState state;

    public GradedDiscussionThreadAttribute() {
        super();
    }

    /**
     * Set/Retrieve discussionEnabled attribute.
     * Read/write
     */
    public boolean isDiscussionEnabled() {
        return discussionEnabled;
    }

    public void setDiscussionEnabled(boolean value) {
        discussionEnabled = value;
    }

    /**
     * Set/Retrieve submittedAt attribute.
     * Read/Write
     */
    public Long getSubmittedAt() {
        return submittedAt;
    }

    public void setSubmittedAt(Long value) {
        submittedAt = value;
    }

    /**
     * Set/Retrieve commentedAt attribute.
     * Read/Write
     */
    public Long getCommentedAt() {
        return commentedAt;
    }

    public void setCommentedAt(Long value) {
        commentedAt = value;
    }

    /**
     * Set/Retrieve grade attribute.
     * Read/Write
     */
    public Grade getGrade() {
        return grade;
    }

    public void setGrade(Grade value) {
        grade = value;
    }

    /**
     * Set/Retrieve threadId attribute.
     * Read/Write
     */
    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String value) {
        threadId = value;
    }

    /**
     * Set/Retrieve groupId attribute.
     * Read/Write
     */
    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String value) {
        groupId = value;
    }

    /**
     * Set/Retrieve state attribute.
     * Read/Write
     */
    public GradedDiscussionThreadState getState() {
        return state;
    }

    public void setState(GradedDiscussionThreadState value) {
        state = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // The boolean is written as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.discussionEnabled ? (byte)1 : 0);
        // writeValue keeps null timestamps null on the way back.
        dest.writeValue(submittedAt);
        dest.writeValue(commentedAt);

        // The Grade is written as a Parcelable together with its class name, so the reader needs a
        // class loader that can find that class.
        dest.writeParcelable(grade, flags);

        dest.writeString(threadId);
        dest.writeString(groupId);
        // The state goes out as its mValue code, not its ordinal, with -1 standing for null.
        dest.writeInt(state == null ? -1 : state.mValue);
    }

    /**
     * Each constant carries a fixed code in mValue. The codes 0 to 9 are what gets parcelled, so
     * the codes, not the declaration order, must stay stable.
     */
    public enum GradedDiscussionThreadState {
        NEW(0),
        DEFAULT(1),
        COMMENT_ADDED(2),
        OVERDUE(3),
        SCORE(4),
        COMMENT_LATE(5),
        SCORE_LATE(6),
        MISSED(7),
        WILLBEAVAILABLE(8),
        NOTAVAILABLE(9);


        public int mValue;

        GradedDiscussionThreadState(int value) {
            this.mValue = value;
        }

        /**
         * Scans all constants for a matching code, so 5 yields COMMENT_LATE. A code with no match,
         * such as -1, yields null.
         */
        public static GradedDiscussionThreadState fromValue(int value){
            for(GradedDiscussionThreadState gradedDiscussionThreadState: GradedDiscussionThreadState.values()){
                if(gradedDiscussionThreadState.mValue == value){
                    return gradedDiscussionThreadState;
                }
            }

            return null;
        }

    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<GradedDiscussionThreadAttribute> CREATOR = new Parcelable.Creator<GradedDiscussionThreadAttribute>() {
        @Override
        public GradedDiscussionThreadAttribute createFromParcel(Parcel source) {
            return new GradedDiscussionThreadAttribute(source);
        }

        @Override
        public GradedDiscussionThreadAttribute[] newArray(int size) {
            return new GradedDiscussionThreadAttribute[size];
        }
    };

    /**
     * Reads in the order writeToParcel wrote: base fields, the flag byte, submittedAt,
     * commentedAt, grade, threadId, groupId, then state.
     */
    public GradedDiscussionThreadAttribute(Parcel in) {
        super(in);

        this.discussionEnabled = in.readByte() != 0;
        this.submittedAt = (Long)in.readValue(Long.class.getClassLoader());
        this.commentedAt = (Long)in.readValue(Long.class.getClassLoader());

        this.grade = in.readParcelable(Grade.class.getClassLoader());

        this.threadId = in.readString();
        this.groupId = in.readString();
        // No constant has code -1, so the null marker written for a missing state comes back as
        // null through fromValue without a separate check.
        this.state = GradedDiscussionThreadState.fromValue(in.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
