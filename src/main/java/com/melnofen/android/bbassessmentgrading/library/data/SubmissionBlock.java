/*
 * Models one piece of a submission as a type tag, optional text, an optional nested
 * SubmissionAttachment and an int id, and sends it through a Parcel. writeToParcel and the Parcel
 * constructor share one order: type ordinal, text, attachment, id. clone is shallow, so a copy
 * points at the same SubmissionAttachment as its source; to change one copy's attachment alone,
 * clone the attachment too.
 */
package com.melnofen.android.bbassessmentgrading.library.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class SubmissionBlock implements Parcelable, Cloneable {

    public static final Creator<SubmissionBlock> CREATOR = new Creator<SubmissionBlock>() {
        @Override
        public SubmissionBlock createFromParcel(Parcel in) {
            return new SubmissionBlock(in);
        }

        @Override
        public SubmissionBlock[] newArray(int size) {
            return new SubmissionBlock[size];
        }
    };
    /**
     * Defaults to 0 when a block is built with the no-arg constructor.
     */
    public int mSubmissionBlockId;
    public String mText;
    /**
     * The no-arg constructor leaves this null, and the parcel format writes a null type as -1.
     */
    @NonNull
    public SubmissionBlockType mType;
    public SubmissionAttachment mAttachment;


    public SubmissionBlock() {
    }

    public SubmissionAttachment getAttachment() {
        return mAttachment;
    }

    public int getSubmissionBlockId() {
        return mSubmissionBlockId;
    }

    public String getText() {
        return mText;
    }

    public SubmissionBlockType getType() {
        return mType;
    }

    public void setAttachment(SubmissionAttachment mAttachment) {
        this.mAttachment = mAttachment;
    }

    public void setSubmissionBlockId(int mSubmissionBlockId) {
        this.mSubmissionBlockId = mSubmissionBlockId;
    }

    public void setText(String mText) {
        this.mText = mText;
    }

    public void setType(SubmissionBlockType mType) {
        this.mType = mType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SubmissionBlock that = (SubmissionBlock) o;

        // Like the parceled form, equality also compares mSubmissionBlockId.
        if (mSubmissionBlockId != that.mSubmissionBlockId) return false;
        if (mText != null ? !mText.equals(that.mText) : that.mText != null) return false;
        if (mType != that.mType) return false;
        return mAttachment != null ? mAttachment.equals(that.mAttachment) : that.mAttachment == null;

    }

    @Override
    public int hashCode() {
        // Starts from the id value itself, then mixes in text, type and attachment with multiplier
        // 31. The attachment's share comes from its own six-field hash.
        int result = mSubmissionBlockId;
        result = 31 * result + (mText != null ? mText.hashCode() : 0);
        result = 31 * result + mType.hashCode();
        result = 31 * result + (mAttachment != null ? mAttachment.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SubmissionBlock{" +
                "mSubmissionBlockId=" + mSubmissionBlockId +
                ", mText='" + mText + '\'' +
                ", mType=" + mType +
                ", mAttachment=" + mAttachment +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The type goes first as its ordinal, or -1 when null; for example, ATTACHMENT is written
        // as 1. Reordering the SubmissionBlockType constants would change what stored ordinals
        // mean.
        parcel.writeInt(mType == null ? -1 : mType.ordinal());
        parcel.writeString(mText);
        // writeParcelable writes the class name before the attachment, so the reader can find
        // SubmissionAttachment.CREATOR. A null attachment comes back as null.
        parcel.writeParcelable(mAttachment, i);
        parcel.writeInt(mSubmissionBlockId);
    }

    public SubmissionBlock(Parcel parcel) {
        int enum_index = parcel.readInt();
        // The reverse of the write: -1 becomes null, and any other value indexes values().
        mType = (enum_index == -1) ? null : SubmissionBlockType.values()[enum_index];
        mText = parcel.readString();
        // The nested CREATOR is resolved through SubmissionAttachment's class loader.
        mAttachment = parcel.readParcelable(SubmissionAttachment.class.getClassLoader());
        mSubmissionBlockId = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SubmissionBlock clone() {
        // Copies the id, text and type, but both blocks then refer to the same mAttachment
        // instance. Returns null if clone throws.
        SubmissionBlock p = null;
        try {
            p = (SubmissionBlock) super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return p;
    }
}
