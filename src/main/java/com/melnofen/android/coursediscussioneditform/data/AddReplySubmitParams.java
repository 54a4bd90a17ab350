/*
 * Carries what is sent when a reply is posted, adding the graded-thread flag and the thread,
 * thread content and target post ids to the shared submit fields. Equality, hashing and parceling
 * each handle the inherited part first. Because the base equals compares runtime classes, two
 * instances are equal only if both are exactly AddReplySubmitParams with matching fields.
 */
package com.melnofen.android.coursediscussioneditform.data;

import android.os.Parcel;

public class AddReplySubmitParams extends BaseSubmitParams {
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

    public AddReplySubmitParams() {}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AddReplySubmitParams)) return false;
        // Delegates to BaseSubmitParams, whose class check means the instanceof test above never
        // admits a subclass on its own.
        if (!super.equals(o)) return false;

        AddReplySubmitParams that = (AddReplySubmitParams) o;

        if (isGradedThread() != that.isGradedThread()) return false;
        // Null-safe id comparisons: both null counts as equal, and one null does not.
        if (getThreadId() != null ? !getThreadId().equals(that.getThreadId()) : that.getThreadId() != null)
            return false;
        if (getThreadContentId() != null ? !getThreadContentId().equals(that.getThreadContentId()) : that.getThreadContentId() != null)
            return false;
        return getTargetPostId() != null ? getTargetPostId().equals(that.getTargetPostId()) : that.getTargetPostId() == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Same chaining as the load side; the super hash already includes content, title and
        // attachments.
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
        // The full parcel layout is: courseId, organization byte, groupId, anonymous byte,
        // content, the attachment list, title, then this flag byte and the three ids. The
        // constructor below must read them in exactly that order.
        dest.writeByte(this.gradedThread ? (byte) 1 : (byte) 0);
        dest.writeString(this.threadId);
        dest.writeString(this.threadContentId);
        dest.writeString(this.targetPostId);
    }

    public AddReplySubmitParams(Parcel in) {
        super(in);
        // Any non-zero byte reads as true.
        this.gradedThread = in.readByte() != 0;
        this.threadId = in.readString();
        this.threadContentId = in.readString();
        this.targetPostId = in.readString();
    }

    /**
     * Lets unparceling rebuild this exact subtype with its reply fields.
     */
    public static final Creator<AddReplySubmitParams> CREATOR = new Creator<AddReplySubmitParams>() {
        @Override
        public AddReplySubmitParams createFromParcel(Parcel source) {
            return new AddReplySubmitParams(source);
        }

        @Override
        public AddReplySubmitParams[] newArray(int size) {
            return new AddReplySubmitParams[size];
        }
    };
}
