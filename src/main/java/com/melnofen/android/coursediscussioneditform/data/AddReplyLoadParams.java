/*
 * Carries the arguments for loading the add-reply form and can cross process or bundle boundaries
 * as a Parcelable. It extends the base load parameters with a graded-thread flag and the thread,
 * thread content and target post ids. Each field is public and also has a getter and setter.
 * Equality, hashing and parceling all handle the base part first, then these four fields.
 */
package com.melnofen.android.coursediscussioneditform.data;

import android.os.Parcel;
import android.os.Parcelable;

public class AddReplyLoadParams extends BaseLoadParams {
    public boolean gradedThread;
    public String threadId;
    public String threadContentId;
    public String targetPostId;

    public boolean isGradedThread() {
        return gradedThread;
    }

    public void setGradedThread(boolean gradedThread) {
        this.gradedThread = gradedThread;
    }

    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public String getThreadContentId() {
        return threadContentId;
    }

    public void setThreadContentId(String threadContentId) {
        this.threadContentId = threadContentId;
    }

    public String getTargetPostId() {
        return targetPostId;
    }

    public void setTargetPostId(String targetPostId) {
        this.targetPostId = targetPostId;
    }

    public AddReplyLoadParams() {}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AddReplyLoadParams)) return false;
        // super.equals compares allowsAnonymous, course id, organization and group id before the
        // reply-specific fields below.
        if (!super.equals(o)) return false;

        AddReplyLoadParams that = (AddReplyLoadParams) o;

        if (isGradedThread() != that.isGradedThread()) return false;
        // Null-safe comparison: two null ids count as equal, but a null and a non-null id do not.
        if (getThreadId() != null ? !getThreadId().equals(that.getThreadId()) : that.getThreadId() != null)
            return false;
        if (getThreadContentId() != null ? !getThreadContentId().equals(that.getThreadContentId()) : that.getThreadContentId() != null)
            return false;
        return getTargetPostId() != null ? getTargetPostId().equals(that.getTargetPostId()) : that.getTargetPostId() == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Continues the base classes' 31-multiplier chain. Example: a super hash of 961,
        // gradedThread true and all three ids null give 29792, then 923552, 28630112 and finally
        // 887533472.
        result = 31 * result + (isGradedThread() ? 1 : 0);
        result = 31 * result + (getThreadId() != null ? getThreadId().hashCode() : 0);
        result = 31 * result + (getThreadContentId() != null ? getThreadContentId().hashCode() : 0);
        result = 31 * result + (getTargetPostId() != null ? getTargetPostId().hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The write order must mirror the Parcel constructor exactly. Base fields come first
        // through super, then the flag as a single byte, then the three ids, any of which may be
        // null.
        dest.writeByte(this.gradedThread ? (byte) 1 : (byte) 0);
        dest.writeString(this.threadId);
        dest.writeString(this.threadContentId);
        dest.writeString(this.targetPostId);
    }

    public AddReplyLoadParams(Parcel in) {
        super(in);
        // Reads back in the order writeToParcel wrote, and any non-zero byte counts as true.
        this.gradedThread = in.readByte() != 0;
        this.threadId = in.readString();
        this.threadContentId = in.readString();
        this.targetPostId = in.readString();
    }

    /**
     * Lets unparceling rebuild an AddReplyLoadParams, with its reply fields, rather than one of
     * its base types.
     */
    public static final Parcelable.Creator<AddReplyLoadParams> CREATOR = new Parcelable.Creator<AddReplyLoadParams>() {
        @Override
        public AddReplyLoadParams createFromParcel(Parcel source) {
            return new AddReplyLoadParams(source);
        }

        @Override
        public AddReplyLoadParams[] newArray(int size) {
            return new AddReplyLoadParams[size];
        }
    };
}
