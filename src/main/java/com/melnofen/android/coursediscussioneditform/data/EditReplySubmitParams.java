/*
 * Holds a graded flag and three string ids (thread, thread content, post) on top of the base
 * submit parameters, and moves them between Android components as a Parcel. writeToParcel appends
 * these four fields after the base class's data, and the Parcel constructor reads them back in
 * exactly that order, so the two must always change together. equals and hashCode both build on
 * the base class's result and use the same four fields, so objects that compare equal also hash
 * equal.
 */
package com.melnofen.android.coursediscussioneditform.data;

import android.os.Parcel;
import android.os.Parcelable;

public class EditReplySubmitParams extends BaseSubmitParams
{
    public String postId;
    public String threadContentId;
    public String threadId;
    /**
     * Defaults to false; in a Parcel it takes a single byte, 1 or 0.
     */
    public boolean gradedThread;
    /**
     * Android finds this static field by the name CREATOR when rebuilding instances;
     * createFromParcel hands off to the Parcel constructor and newArray returns an array of nulls
     * of the requested size.
     */
    public static final Parcelable.Creator<EditReplySubmitParams> CREATOR = new Parcelable.Creator<EditReplySubmitParams>()
    {
        public EditReplySubmitParams createFromParcel(Parcel parcel)
        {
            return new EditReplySubmitParams(parcel);
        }

        public EditReplySubmitParams[] newArray(int size)
        {
            return new EditReplySubmitParams[size];
        }
    };

    /**
     * Leaves all three ids null and gradedThread false until the setters or the public fields are
     * used.
     */
    public EditReplySubmitParams()
    {
    }

    public EditReplySubmitParams(Parcel parcel)
    {
        // The base class must consume its own data first because writeToParcel writes the base
        // part first; reading in any other order would shift every later value.
        super(parcel);
        boolean graded;
        // Any nonzero byte reads as true, although writeToParcel only ever writes 1 or 0.
        if (parcel.readByte() != 0)
            graded = true;
        else
            graded = false;
        this.gradedThread = graded;
        // The strings come back as thread id, content id, then post id, matching the write order;
        // a null that was written reads back as null.
        this.threadId = parcel.readString();
        this.threadContentId = parcel.readString();
        this.postId = parcel.readString();
    }

    public boolean equals(Object o)
    {
        boolean result = true;
        // Only reached for distinct objects; instanceof also rejects null, and because it is
        // instanceof rather than a class check, a subclass instance can compare equal.
        if (this == o)
            return result;
        if (!(o instanceof EditReplySubmitParams))
            return false;
        if (!super.equals(o))
            return false;
        EditReplySubmitParams params = (EditReplySubmitParams)o;
        if (isGradedThread() != params.isGradedThread())
            return false;
        // Each id pair matches when both are null or both hold equal strings; one null against a
        // non-null value is unequal.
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
        // Each step multiplies the running value by 31 and adds the next part, with null ids
        // counting as 0; with a base hash of 2, graded true and all ids null, the chain gives 63,
        // 1953, 60543, 1876833, and larger values wrap around as int overflow.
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
        // Write order here is the read order the Parcel constructor relies on.
        parcel.writeByte(this.gradedThread ? (byte) 1 : (byte) 0);
        parcel.writeString(this.threadId);
        parcel.writeString(this.threadContentId);
        parcel.writeString(this.postId);
    }
}
