/*
 * Adds a graded-group flag and a parent folder id to the base submit parameters and lets them
 * travel as a Parcel. writeToParcel writes the base data, the flag byte and the folder id in that
 * order, and the Parcel constructor reads them back the same way, while equals and hashCode extend
 * the base class's results with those two fields.
 */
package com.melnofen.android.coursediscussioneditform.data;

import android.os.Parcel;
import android.os.Parcelable;

public class StartThreadSubmitParams extends BaseSubmitParams
{
    public String parentFolderId;
    /**
     * False by default; stored as a single byte, 1 or 0.
     */
    public boolean gradedGroup;
    /**
     * Found by Android under the name CREATOR; createFromParcel uses the Parcel constructor and
     * newArray returns a null-filled array.
     */
    public static final Parcelable.Creator<StartThreadSubmitParams> CREATOR = new Parcelable.Creator<StartThreadSubmitParams>()
    {
        public StartThreadSubmitParams createFromParcel(Parcel parcel)
        {
            return new StartThreadSubmitParams(parcel);
        }

        public StartThreadSubmitParams[] newArray(int size)
        {
            return new StartThreadSubmitParams[size];
        }
    };

    public StartThreadSubmitParams()
    {
    }

    public StartThreadSubmitParams(Parcel parcel)
    {
        // Base data comes first in the Parcel, so it must be read before the flag and folder id.
        super(parcel);
        boolean graded;
        // Any nonzero byte reads as true.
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
        // Unlike an instanceof test, comparing exact classes means an instance of any subclass is
        // never equal to one of this class; null is rejected explicitly.
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        if (!super.equals(o))
            return false;
        StartThreadSubmitParams params = (StartThreadSubmitParams)o;
        if (isGradedGroup() != params.isGradedGroup())
            return false;
        // Folder ids match when both are null or both hold equal strings.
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
        // For a base hash of 2, gradedGroup true and a folder id of null: 63, then 1953; overflow
        // wraps silently.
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
        // Order here is what the Parcel constructor expects.
        parcel.writeByte(this.gradedGroup ? (byte) 1 : (byte) 0);
        parcel.writeString(this.parentFolderId);
    }
}
