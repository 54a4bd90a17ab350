/*
 * Adds a graded-group flag and a parent folder id to the base load parameters and makes them
 * parcelable. The Parcel constructor reads the base data, then the flag byte, then the folder id,
 * which is the order writeToParcel writes them, and equals and hashCode use the same two fields on
 * top of the base class.
 */
package com.melnofen.android.coursediscussioneditform.data;

import android.os.Parcel;
import android.os.Parcelable;

public class StartThreadLoadParams extends BaseLoadParams
{
    public String parentFolderId;
    /**
     * False by default; written as one byte, 1 or 0.
     */
    public boolean gradedGroup;
    /**
     * Android looks up CREATOR by name; it rebuilds an instance through the Parcel constructor or
     * returns an array of nulls.
     */
    public static final Parcelable.Creator<StartThreadLoadParams> CREATOR = new Parcelable.Creator<StartThreadLoadParams>()
    {
        public StartThreadLoadParams createFromParcel(Parcel parcel)
        {
            return new StartThreadLoadParams(parcel);
        }

        public StartThreadLoadParams[] newArray(int size)
        {
            return new StartThreadLoadParams[size];
        }
    };

    public StartThreadLoadParams()
    {
    }

    public StartThreadLoadParams(Parcel parcel)
    {
        // Runs first because the base class's data leads the Parcel.
        super(parcel);
        boolean graded;
        // Any nonzero byte counts as true.
        if (parcel.readByte() != 0)
            graded = true;
        else
            graded = false;
        this.gradedGroup = graded;
        this.parentFolderId = parcel.readString();
    }

    public boolean equals(Object o)
    {
        boolean result = true;
        if (this == o)
            return result;
        // instanceof rejects null and allows subclass instances to compare equal.
        if (!(o instanceof StartThreadLoadParams))
            return false;
        if (!super.equals(o))
            return false;
        StartThreadLoadParams params = (StartThreadLoadParams)o;
        if (isGradedGroup() != params.isGradedGroup())
            return false;
        // Equal when both folder ids are null or both hold equal strings.
        if (getParentFolderId() != null)
        {
            if (!getParentFolderId().equals(params.getParentFolderId()))
                return false;
        }
        else if (params.getParentFolderId() != null)
            return false;
        return result;
    }

    public int describeContents()
    {
        return 0;
    }

    public String getParentFolderId()
    {
        return this.parentFolderId;
    }

    public int hashCode()
    {
        // With a base hash of 2, gradedGroup false and a null folder id, this gives 62 and then
        // 1922; int overflow wraps silently.
        int hash = 31 * super.hashCode() + (isGradedGroup() ? 1 : 0);
        int folderIdHash = 0;
        if (getParentFolderId() != null)
            folderIdHash = getParentFolderId().hashCode();
        return hash * 31 + folderIdHash;
    }

    public boolean isGradedGroup()
    {
        return this.gradedGroup;
    }

    public void setGradedGroup(boolean gradedGroup)
    {
        this.gradedGroup = gradedGroup;
    }

    public void setParentFolderId(String parentFolderId)
    {
        this.parentFolderId = parentFolderId;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        super.writeToParcel(parcel, flags);
        // Must stay in the order the Parcel constructor reads.
        parcel.writeByte(this.gradedGroup ? (byte) 1 : (byte) 0);
        parcel.writeString(this.parentFolderId);
    }
}
