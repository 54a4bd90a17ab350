/*
 * Extends DocumentAttribute with a file size and keeps it across Parcel round trips: the
 * superclass writes and reads its own fields first, then this class appends or consumes one
 * double.
 */
package com.melnofen.android.coursediscussionthread.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;

public class AttachmentAttribute extends DocumentAttribute {
    public double fileSize;

    public double getFileSize() {
        return fileSize;
    }

    public void setFileSize(double fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The size must come after the super call, mirroring the Parcel constructor, because
        // Parcel data has no field tags; reading in a different order would take the double from
        // the wrong offset.
        dest.writeDouble(this.fileSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AttachmentAttribute() {
    }

    public AttachmentAttribute(Parcel in) {
        super(in);
        this.fileSize = in.readDouble();
    }

    /**
     * DiscussionPost passes this CREATOR to createTypedArrayList to rebuild its attachment list,
     * so it must stay public and static.
     */
    public static final Parcelable.Creator<AttachmentAttribute>CREATOR = new Parcelable.Creator<AttachmentAttribute>() {
        @Override
        public AttachmentAttribute createFromParcel(Parcel source) {
            return new AttachmentAttribute(source);
        }

        @Override
        public AttachmentAttribute[] newArray(int size) {
            return new AttachmentAttribute[size];
        }
    };
}
