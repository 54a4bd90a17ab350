/*
 * Holds display data for a course instructor and moves it through an Android Parcel. The data is
 * an avatar URL, an initial, a name, two role strings, a profile id and a closed flag.
 * writeToParcel emits the six strings and then the flag as one byte. clone(Parcel) reads them back
 * into a new Instructor, which CREATOR returns. Any of the strings may be null, because
 * writeString and readString both carry null.
 */
package com.melnofen.android.courseoverview.library.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Instructor implements Parcelable {
    public enum Type {
        INSTRUCTOR
    }

    public String avatarUrl;
    public String initial;
    public String userName;
    public String role;
    public String profileId;
    public String userRole;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getInitial() {
        return initial;
    }

    public boolean getIsClosed() {
        return isClosed;
    }

    /**
     * An ordinary public field, even though it sits among the getters. It is the last item written
     * to the parcel.
     */
    public boolean isClosed;

    public String getProfileId() {
        return profileId;
    }

    public String getRole() {
        return role;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setIsClosed(boolean isClosed) {
        this.isClosed = isClosed;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match clone(Parcel): avatar, initial, name, role, profile id,
        // user role, closed flag.
        dest.writeString(getAvatarUrl());
        dest.writeString(getInitial());
        dest.writeString(getUserName());
        dest.writeString(getRole());
        dest.writeString(getProfileId());
        dest.writeString(getUserRole());
        // A boolean becomes one byte: 1 for true, 0 for false.
        dest.writeByte((byte) (getIsClosed() ? 1 : 0));
    }

    public static Creator<Instructor> CREATOR =
            new Creator<Instructor>() {
                @Override
                public Instructor createFromParcel(Parcel source) {
                    // This instance is discarded, because clone builds and returns a separate one.
                    Instructor instructor = new Instructor();
                    return instructor.clone(source);
                }

                @Override
                public Instructor[] newArray(int size) {
                    return new Instructor[size];
                }
            };

    /**
     * Ignores the receiver's own fields and allocates a new Instructor. The read order is the one
     * documented in writeToParcel.
     */
    public Instructor clone(Parcel source) {
        Instructor instructor = new Instructor();
        instructor.setAvatarUrl(source.readString());
        instructor.setInitial(source.readString());
        instructor.setUserName(source.readString());
        instructor.setRole(source.readString());
        instructor.setProfileId(source.readString());
        instructor.setUserRole(source.readString());
        // Any nonzero byte reads as true, so only 0 maps back to false.
        instructor.setIsClosed(source.readByte() != 0);
        return instructor;
    }
}
