/*
 * A parcelable data holder of three strings that also implements the bbcourse.data Instructor
 * interface through its getters. Its simple name is the same as that interface's, so the
 * implements clause spells the interface out with its full package name.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursetimeline;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Author of an announcement or instructor of a course card: display name, initial and avatar.
 */
public class Instructor implements Parcelable, com.melnofen.mobile.android.bbfoundation.bbcourse.data.Instructor {

    public String userName;
    public String initial;
    public String avatarUrl;

    public Instructor() {
    }

    @Override
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    @Override
    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }


    /**
     * Reads the three strings in the order writeToParcel writes them. Both methods must change
     * together.
     */
    protected Instructor(Parcel in) {
        userName = in.readString();
        initial = in.readString();
        avatarUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is userName, initial, avatarUrl, as the Parcel constructor expects.
        dest.writeString(userName);
        dest.writeString(initial);
        dest.writeString(avatarUrl);
    }

    public static final Parcelable.Creator<Instructor> CREATOR = new Parcelable.Creator<Instructor>() {
        @Override
        public Instructor createFromParcel(Parcel source) {
            return new Instructor(source);
        }

        @Override
        public Instructor[] newArray(int size) {
            return new Instructor[size];
        }
    };
}
