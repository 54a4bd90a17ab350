/*
 * Holds a graded flag plus parent folder, thread content and edit post ids on top of the base load
 * parameters, and carries them across Android components as a Parcel. The Parcel constructor reads
 * what writeToParcel writes, the base class's part first and then the flag and the three strings
 * in one fixed order, so any field change must be made in both places. equals and hashCode draw on
 * the same four fields after the base class's result, which keeps their results consistent with
 * each other.
 */
package com.melnofen.android.coursediscussioneditform.data;

import android.os.Parcel;
import android.os.Parcelable;

public class EditThreadLoadParams extends BaseLoadParams
{
    public String parentFolderId;
    public String threadContentId;
    public String editPostId;
    /**
     * Defaults to false and is stored in a Parcel as one byte, 1 or 0.
     */
    public boolean gradedThread;
    /**
     * Used by Android, which looks the field up by the name CREATOR; createFromParcel calls the
     * Parcel constructor, and newArray allocates a null-filled array of the given size.
     */
    public static final Parcelable.Creator<EditThreadLoadParams> CREATOR = new Parcelable.Creator<EditThreadLoadParams>()
    {
        public EditThreadLoadParams createFromParcel(Parcel parcel)
        {
            return new EditThreadLoadParams(parcel);
        }

        public EditThreadLoadParams[] newArray(int size)
        {
            return new EditThreadLoadParams[size];
        }
    };

    /**
     * All ids stay null and gradedThread false until set.
     */
    public EditThreadLoadParams()
    {
    }

    public EditThreadLoadParams(Parcel parcel)
    {
        // Must run before the reads below, since the base class's data sits at the front of the
        // Parcel.
        super(parcel);
        boolean graded;
        // Treats any nonzero byte as true; writeToParcel only emits 1 or 0.
        if (parcel.readByte() != 0)
            graded = true;
        else
            graded = false;
        this.gradedThread = graded;
        // Read order is parent folder, content id, edit post id, the same order writeToParcel
        // uses; a null written there reads back as null.
        this.parentFolderId = parcel.readString();
        this.threadContentId = parcel.readString();
        this.editPostId = parcel.readString();
    }

    public boolean equals(Object o)
    {
        boolean result = true;
        if (this == o)
            return result;
        // Because of the instanceof test, null yields false, and an instance of a subclass may
        // still compare equal.
        if (!(o instanceof EditThreadLoadParams))
            return false;
        if (!super.equals(o))
            return false;
        EditThreadLoadParams params = (EditThreadLoadParams)o;
        if (isGradedThread() != params.isGradedThread())
            return false;
        // Two ids match if both are null or both hold equal strings; a null against a non-null is
        // a mismatch.
        if (getParentFolderId() != null)
        {
            if (!getParentFolderId().equals(params.getParentFolderId()))
                return false;
        }
        else if (params.getParentFolderId() != null)
            return false;
        if (getThreadContentId() != null)
        {
            if (!getThreadContentId().equals(params.getThreadContentId()))
                return false;
        }
        else if (params.getThreadContentId() != null)
            return false;
        if (getEditPostId() != null)
        {
            if (!getEditPostId().equals(params.getEditPostId()))
                return false;
        }
        else if (params.getEditPostId() != null)
            return false;
        return result;
    }

    public int describeContents()
    {
        return 0;
    }

    public String getEditPostId()
    {
        return this.editPostId;
    }

    public String getParentFolderId()
    {
        return this.parentFolderId;
    }

    public String getThreadContentId()
    {
        return this.threadContentId;
    }

    public int hashCode()
    {
        int folderIdHash;
        // Starts from 31 times the base hash plus 1 or 0 for the flag, then folds in each id the
        // same way, with null as 0; for a base hash of 2, graded false and all ids null: 62, 1922,
        // 59582, 1847042, and int overflow wraps silently.
        int hash = 31 * super.hashCode() + (isGradedThread() ? 1 : 0);
        if (getParentFolderId() != null)
            folderIdHash = getParentFolderId().hashCode();
        else
            folderIdHash = 0;
        int hashWithFolderId = 31 * hash + folderIdHash;
        int contentIdHash;
        if (getThreadContentId() != null)
            contentIdHash = getThreadContentId().hashCode();
        else
            contentIdHash = 0;
        int hashWithContentId = 31 * hashWithFolderId + contentIdHash;
        int postIdHash = 0;
        if (getEditPostId() != null)
            postIdHash = getEditPostId().hashCode();
        return 31 * hashWithContentId + postIdHash;
    }

    public boolean isGradedThread()
    {
        return this.gradedThread;
    }

    public void setEditPostId(String editPostId)
    {
        this.editPostId = editPostId;
    }

    public void setGradedThread(boolean gradedThread)
    {
        this.gradedThread = gradedThread;
    }

    public void setParentFolderId(String parentFolderId)
    {
        this.parentFolderId = parentFolderId;
    }

    public void setThreadContentId(String threadContentId)
    {
        this.threadContentId = threadContentId;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        super.writeToParcel(parcel, flags);
        // The flag and the strings must stay in this order to match the Parcel constructor.
        parcel.writeByte(this.gradedThread ? (byte) 1 : (byte) 0);
        parcel.writeString(this.parentFolderId);
        parcel.writeString(this.threadContentId);
        parcel.writeString(this.editPostId);
    }
}
