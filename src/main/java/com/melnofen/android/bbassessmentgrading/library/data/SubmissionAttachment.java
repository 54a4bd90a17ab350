/*
 * Holds six strings that describe one attachment and sends them between Android components as a
 * Parcel, with value equality and a shallow copy. writeToParcel and the Parcel constructor must
 * keep the same field order, so they have to change together. equals and hashCode cover the same
 * six fields and treat null the same way, which matters because SubmissionBlock and SubmissionInfo
 * compare attachments through them.
 */
package com.melnofen.android.bbassessmentgrading.library.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SubmissionAttachment implements Parcelable, Cloneable {
    /**
     * Android looks up this static CREATOR when it rebuilds instances, as
     * SubmissionBlock.readParcelable and SubmissionInfo.createTypedArrayList do.
     */
    public static final Creator<SubmissionAttachment> CREATOR = new Creator<SubmissionAttachment>() {
        @Override
        public SubmissionAttachment createFromParcel(Parcel in) {
            return new SubmissionAttachment(in);
        }

        @Override
        public SubmissionAttachment[] newArray(int size) {
            return new SubmissionAttachment[size];
        }
    };

    /**
     * Every field is public and mutable and may be null; the equality, hashing, printing and
     * parceling code below each accept null.
     */
    public String mTitle;
    public String mFileName;
    public String mAttachmentId;
    public String mDocUrl;
    public String mFileExtension;
    public String mCrocdocViewUrl;

    /**
     * All six fields start as null; the setters can fill them later.
     */
    public SubmissionAttachment() {
    }

    public String getAttachmentId() {
        return mAttachmentId;
    }

    public String getCrocdocViewUrl() {
        return mCrocdocViewUrl;
    }

    public String getDocUrl() {
        return mDocUrl;
    }

    public String getFileName() {
        return mFileName;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getFileExtension() {
        return mFileExtension;
    }

    public void setAttachmentId(String mAttachmentId) {
        this.mAttachmentId = mAttachmentId;
    }

    public void setCrocdocViewUrl(String mCrocdocViewUrl) {
        this.mCrocdocViewUrl = mCrocdocViewUrl;
    }

    public void setDocUrl(String mDocUrl) {
        this.mDocUrl = mDocUrl;
    }

    public void setFileExtension(String mFileExtension) {
        this.mFileExtension = mFileExtension;
    }

    public void setFileName(String mFileName) {
        this.mFileName = mFileName;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    @Override
    public boolean equals(Object o) {
        // The getClass test means an instance of a subclass never equals a SubmissionAttachment,
        // which keeps equals symmetric.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SubmissionAttachment that = (SubmissionAttachment) o;

        // Each field is checked the same way: two nulls match, a null never matches a non-null,
        // and otherwise String.equals decides.
        if (mTitle != null ? !mTitle.equals(that.mTitle) : that.mTitle != null) return false;
        if (mFileName != null ? !mFileName.equals(that.mFileName) : that.mFileName != null)
            return false;
        if (mAttachmentId != null ? !mAttachmentId.equals(that.mAttachmentId) : that.mAttachmentId != null)
            return false;
        if (mDocUrl != null ? !mDocUrl.equals(that.mDocUrl) : that.mDocUrl != null) return false;
        if (mFileExtension != null ? !mFileExtension.equals(that.mFileExtension) : that.mFileExtension != null)
            return false;
        return mCrocdocViewUrl != null ? mCrocdocViewUrl.equals(that.mCrocdocViewUrl) : that.mCrocdocViewUrl == null;

    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31 and counts null as 0,
        // letting int overflow wrap. For example, if only mTitle is "a" (hash 97), the result is
        // 97·31^5, which wraps to -1517939649.
        int result = mTitle != null ? mTitle.hashCode() : 0;
        result = 31 * result + (mFileName != null ? mFileName.hashCode() : 0);
        result = 31 * result + (mAttachmentId != null ? mAttachmentId.hashCode() : 0);
        result = 31 * result + (mDocUrl != null ? mDocUrl.hashCode() : 0);
        result = 31 * result + (mFileExtension != null ? mFileExtension.hashCode() : 0);
        result = 31 * result + (mCrocdocViewUrl != null ? mCrocdocViewUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SubmissionAttachment{" +
                "mTitle='" + mTitle + '\'' +
                ", mFileName='" + mFileName + '\'' +
                ", mAttachmentId='" + mAttachmentId + '\'' +
                ", mDocUrl='" + mDocUrl + '\'' +
                ", mFileExtension='" + mFileExtension + '\'' +
                ", mCrocdocViewUrl='" + mCrocdocViewUrl + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(mTitle);
        parcel.writeString(mFileName);
        parcel.writeString(mAttachmentId);
        parcel.writeString(mDocUrl);
        parcel.writeString(mFileExtension);
        parcel.writeString(mCrocdocViewUrl);
    }

    /**
     * Reads the strings in exactly the order they were written. Every slot is a string, so
     * swapping two reads would silently put, say, the file name in the title.
     */
    public SubmissionAttachment(Parcel parcel) {
        mTitle = parcel.readString();
        mFileName = parcel.readString();
        mAttachmentId = parcel.readString();
        mDocUrl = parcel.readString();
        mFileExtension = parcel.readString();
        mCrocdocViewUrl = parcel.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }


    @Override
    public SubmissionAttachment clone() {
        // super.clone copies the six references one by one, and Strings cannot change, so the copy
        // and the original can be edited separately. If clone throws, the stack trace is printed
        // and null is returned.
        SubmissionAttachment p = null;
        try {
            p = (SubmissionAttachment) super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return p;
    }
}
