/*
 * A plain data holder for one course-message participant, with public fields plus getters and
 * setters. It can move between components either as a Parcelable or through Java serialization.
 * The Parcel constructor and writeToParcel must treat the twelve fields in the same order and with
 * the same types, and CREATOR rebuilds instances through that constructor.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursemessages;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A participant of a course message: sender or recipient. Serializable as well, since lists of
 * them travel in bundles as Serializable and MessagesModel (Serializable) holds them.
 */
public class ProfileModel implements Parcelable, Serializable {

    public String profileId;
    public String userName;
    public String displayName;
    public String firstName;
    public String lastName;
    public String email;
    public String initial;
    public String avatarUrl;
    public String title;
    public String userRole;
    /**
     * Kept as a raw int. The code here gives its values no meaning and parcels it with writeInt.
     */
    public int profileType;
    /**
     * Defaults to false with the no-arg constructor. Its getter is ismDisabled and its setter is
     * setDisabled, so a search for isDisabled will not find it.
     */
    public boolean mDisabled;

    public ProfileModel() {
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public int getProfileType() {
        return profileType;
    }

    public void setProfileType(int profileType) {
        this.profileType = profileType;
    }

    public boolean ismDisabled() {
        return mDisabled;
    }

    public void setDisabled(boolean disabled) {
        this.mDisabled = disabled;
    }


    /**
     * Reads the fields in exactly the order writeToParcel writes them. Parcel data carries no
     * field names, so swapping two lines here silently puts one string into another field. A new
     * field must go at the same position in both methods.
     */
    protected ProfileModel(Parcel in) {
        profileId = in.readString();
        userName = in.readString();
        displayName = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        initial = in.readString();
        avatarUrl = in.readString();
        title = in.readString();
        userRole = in.readString();
        profileType = in.readInt();
        // The flag travels as one byte, and any non-zero byte reads back as true.
        mDisabled = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format shared with the Parcel constructor above: ten strings,
        // then the int, then the flag byte.
        dest.writeString(profileId);
        dest.writeString(userName);
        dest.writeString(displayName);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(initial);
        dest.writeString(avatarUrl);
        dest.writeString(title);
        dest.writeString(userRole);
        dest.writeInt(profileType);
        // Written as 1 or 0 so that the constructor's non-zero test restores it.
        dest.writeByte((byte) (mDisabled ? 1 : 0));
    }

    /**
     * Android needs this public static CREATOR for any Parcelable type. It hands each read to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<ProfileModel> CREATOR = new Parcelable.Creator<ProfileModel>() {
        @Override
        public ProfileModel createFromParcel(Parcel source) {
            return new ProfileModel(source);
        }

        @Override
        public ProfileModel[] newArray(int size) {
            return new ProfileModel[size];
        }
    };
}
