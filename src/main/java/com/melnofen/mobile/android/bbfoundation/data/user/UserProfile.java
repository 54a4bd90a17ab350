/*
 * A parcelable data holder for one user's identity, postal address and course role. Many fields
 * have only setters, so other code reads them through the public fields. The Parcel constructor
 * and writeToParcel use one fixed order: eight strings, the allowChange byte, six address strings,
 * and finally the role as an int.
 */
package com.melnofen.mobile.android.bbfoundation.data.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Profile of a user: name, contact data, avatar and course role.
 */
public class UserProfile implements Parcelable {

    public String userId;
    public String userName;
    public String firstName;
    public String lastName;
    public String email;
    public String initial;
    public String avatarURLString;
    public String studentID;
    /**
     * Parcelled as a single byte placed between studentID and the address lines.
     */
    public boolean allowChange;
    public String streetLine1;
    public String streetLine2;
    public String city;
    public String state;
    public String zipCode;
    public String country;
    /**
     * May be null. It has no setter, so it is set either through the field or by the Parcel
     * constructor.
     */
    public Role role;

    public UserProfile() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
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

    public String getAvatarURLString() {
        return avatarURLString;
    }

    public void setAvatarURLString(String avatarURLString) {
        this.avatarURLString = avatarURLString;
    }

    public void setStudentID(String studentID) {
        this.studentID = studentID;
    }

    public void setAllowChange(boolean allowChange) {
        this.allowChange = allowChange;
    }

    public void setStreetLine1(String streetLine1) {
        this.streetLine1 = streetLine1;
    }

    public void setStreetLine2(String streetLine2) {
        this.streetLine2 = streetLine2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Role getRole() {
        return role;
    }

    /**
     * Course role of the user.
     */
    public enum Role {
        /**
         * Parcels carry the role as its ordinal, Instructor 0 and Student 1. The writer and the
         * reader must therefore see the same constant order, and reordering the constants changes
         * what an int decodes to.
         */
        Instructor,
        Student
    }

    protected UserProfile(Parcel in) {
        userId = in.readString();
        userName = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        initial = in.readString();
        avatarURLString = in.readString();
        studentID = in.readString();
        // Any non-zero byte reads back as true.
        allowChange = in.readByte() != 0;
        streetLine1 = in.readString();
        streetLine2 = in.readString();
        city = in.readString();
        state = in.readString();
        zipCode = in.readString();
        country = in.readString();
        int tmpRole = in.readInt();
        // -1 marks a null role, and any other int indexes values(), so 1 gives Student. An int
        // beyond the constants would throw ArrayIndexOutOfBoundsException.
        role = tmpRole == -1 ? null : Role.values()[tmpRole];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(initial);
        dest.writeString(avatarURLString);
        dest.writeString(studentID);
        dest.writeByte((byte) (allowChange ? 1 : 0));
        dest.writeString(streetLine1);
        dest.writeString(streetLine2);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(zipCode);
        dest.writeString(country);
        // null is written as -1 and a role as its ordinal, which is the encoding the constructor
        // decodes.
        dest.writeInt(role == null ? -1 : role.ordinal());
    }

    public static final Parcelable.Creator<UserProfile> CREATOR = new Parcelable.Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel source) {
            return new UserProfile(source);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };
}
