/*
 * Bundles a graded flag with thread, thread content and post ids on top of the base submit
 * parameters, and makes them parcelable for passing between Android components. writeToParcel puts
 * the base class's data first and then the flag and three strings, and the Parcel constructor
 * consumes them in the same order, so the two methods must be edited together. equals and hashCode
 * extend the base class's comparison and hash with those same four fields, keeping equal instances
 * at equal hashes.
 */
package com.melnofen.android.coursediscussioneditform.data;

import android.os.Parcel;
import android.os.Parcelable;

public class EditThreadSubmitParams extends BaseSubmitParams
{
    public String postId;
    public String threadContentId;
    public String threadId;
    /**
     * False by default; written to a Parcel as a single byte, 1 or 0.
     */
    public boolean gradedThread;
    /**
     * Android locates this field by the name CREATOR; createFromParcel goes through the Parcel
     * constructor, and newArray hands back an array of nulls of the given length.
     */
    public static final Parcelable.Creator<EditThreadSubmitParams> CREATOR = new Parcelable.Creator<EditThreadSubmitParams>()
    {
        public EditThreadSubmitParams createFromParcel(Parcel parcel)
        {
            return new EditThreadSubmitParams(parcel);
        }

        public EditThreadSubmitParams[] newArray(int size)
        {
            return new EditThreadSubmitParams[size];
        }
    };

    /**
     * Ids start null and gradedThread false.
     */
    public EditThreadSubmitParams()
    {
    }

    public EditThreadSubmitParams(Parcel parcel)
    {
        // The base class reads first because its data precedes these fields in the Parcel;
        // reordering would misread every value that follows.
        super(parcel);
        boolean graded;
        // A nonzero byte means true; only 1 or 0 are written.
        if (parcel.readByte() != 0)
            graded = true;
        else
            graded = false;
        this.gradedThread = graded;
        // Thread id, content id, post id: the exact order writeToParcel uses, with a written null
        // coming back as null.
        this.threadId = parcel.readString();
        this.threadContentId = parcel.readString();
        this.postId = parcel.readString();
    }

    public boolean equals(Object o)
    {
        boolean result = true;
        if (this == o)
            return result;
        // The instanceof check makes null unequal and lets subclass instances compare equal when
        // the fields match.
        if (!(o instanceof EditThreadSubmitParams))
            return false;
        if (!super.equals(o))
            return false;
        EditThreadSubmitParams params = (EditThreadSubmitParams)o;
        if (isGradedThread() != params.isGradedThread())
            return false;
        // Ids are equal when both are null or both hold equal strings; a null on only one side
        // returns false.
        if (getThreadId() != null)
        {
            if (!getThreadId().equals(params.getThreadId()))
                return false;
        }
        else if (params.getThreadId() != null)
            return false;
        if (getThreadContentId() != null)
        {
            if (!getThreadContentId().equals(params.getThreadContentId()))
                return false;
        }
        else if (params.getThreadContentId() != null)
            return false;
        if (getPostId() != null)
        {
            if (!getPostId().equals(params.getPostId()))
                return false;
        }
        else if (params.getPostId() != null)
            return false;
        return result;
    }

    public int describeContents()
    {
        return 0;
    }

    public String getPostId()
    {
        return this.postId;
    }

    public String getThreadContentId()
    {
        return this.threadContentId;
    }

    public String getThreadId()
    {
        return this.threadId;
    }

    public int hashCode()
    {
        int threadIdHash;
        // Each part is added after multiplying the running value by 31, with null ids as 0; a base
        // hash of 2 with graded true and all ids null yields 63, 1953, 60543, 1876833, and
        // overflow wraps as ordinary int arithmetic.
        int hash = 31 * super.hashCode() + (isGradedThread() ? 1 : 0);
        if (getThreadId() != null)
            threadIdHash = getThreadId().hashCode();
        else
            threadIdHash = 0;
        int hashWithThreadId = 31 * hash + threadIdHash;
        int contentIdHash;
        if (getThreadContentId() != null)
            contentIdHash = getThreadContentId().hashCode();
        else
            contentIdHash = 0;
        int hashWithContentId = 31 * hashWithThreadId + contentIdHash;
        int postIdHash = 0;
        if (getPostId() != null)
            postIdHash = getPostId().hashCode();
        return 31 * hashWithContentId + postIdHash;
    }

    public boolean isGradedThread()
    {
        return this.gradedThread;
    }

    public void setGradedThread(boolean gradedThread)
    {
        this.gradedThread = gradedThread;
    }

    public void setPostId(String postId)
    {
        this.postId = postId;
    }

    public void setThreadContentId(String threadContentId)
    {
        this.threadContentId = threadContentId;
    }

    public void setThreadId(String threadId)
    {
        this.threadId = threadId;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        super.writeToParcel(parcel, flags);
        // Order must match the Parcel constructor exactly.
        parcel.writeByte(this.gradedThread ? (byte) 1 : (byte) 0);
        parcel.writeString(this.threadId);
        parcel.writeString(this.threadContentId);
        parcel.writeString(this.postId);
    }
}
