/*
 * Wraps one Avatar as graphical data for a list item slot, parceled as a nested Parcelable.
 */
package com.melnofen.mobile.android.bbkit.view.listitem.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbkit.data.Avatar;

/**
 * Data layer that contains Bbkit Avatar data.
 */
public class AvatarGraphicalData extends GraphicalData {

    public Avatar avatar;

    @Override
    public int describeContents() {
        return 0;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name with the object, and a null avatar is written as
        // null and read back as null.
        dest.writeParcelable(this.avatar, flags);
    }

    public AvatarGraphicalData() {

    }

    /**
     * Reads the avatar with Avatar's class loader, matching the single writeParcelable call in
     * writeToParcel.
     */
    public AvatarGraphicalData(Parcel in) {
        this.avatar = in.readParcelable(Avatar.class.getClassLoader());
    }

    public static final Parcelable.Creator<AvatarGraphicalData> CREATOR = new Parcelable.Creator<AvatarGraphicalData>() {
        @Override
        public AvatarGraphicalData createFromParcel(Parcel source) {
            return new AvatarGraphicalData(source);
        }

        @Override
        public AvatarGraphicalData[] newArray(int size) {
            return new AvatarGraphicalData[size];
        }
    };
}
