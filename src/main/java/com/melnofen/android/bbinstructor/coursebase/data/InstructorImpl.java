/*
 * Holds an instructor's avatar URL, initial and user name for a course card, with setters for
 * building it and a Parcel round trip. writeToParcel and the Parcel constructor both use the order
 * avatarUrl, initial, userName, so the two must change together.
 */
package com.melnofen.android.bbinstructor.coursebase.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbcourse.list.data.Instructor;

public class InstructorImpl implements Instructor {
    public String avatarUrl;
    public String initial;
    public String userName;

    public InstructorImpl() {
    }

    @Override
    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public String getInitial() {
        return initial;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This write order is the layout the Parcel constructor reads back.
        out.writeString(avatarUrl);
        out.writeString(initial);
        out.writeString(userName);
    }

    public static final Parcelable.Creator<InstructorImpl> CREATOR
            = new Parcelable.Creator<InstructorImpl>() {
        @Override
        public InstructorImpl createFromParcel(Parcel in) {
            return new InstructorImpl(in);
        }

        @Override
        public InstructorImpl[] newArray(int size) {
            return new InstructorImpl[size];
        }
    };

    /**
     * Reads the three strings in write order; a null that was written comes back as null.
     */
    public InstructorImpl(Parcel in) {
        avatarUrl = in.readString();
        initial = in.readString();
        userName = in.readString();
    }
}
