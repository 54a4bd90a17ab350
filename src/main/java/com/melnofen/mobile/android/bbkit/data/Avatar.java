package com.melnofen.mobile.android.bbkit.data;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * Represent an Avatar.
 *
 * <p/>
 *        Avatar would have these states:
 *        (1) Single, shows initials. mIsMultiple is false.
 *
 *        (2) Single, shows Image. mIsMultiple is false.
 *
 *        (3) Multiple. mIsMultiple is true, and mInitials and mImageUrl are cleared.
 */
public class Avatar implements Parcelable, Cloneable {

    /***
     * Used to indicate if this avatar is a multiple avatar.
     * Its value changes according to {@link #setInitialsAndImageUrl(String, String)} and
     * {@link #setMultiple(boolean)}.
     */
    public boolean multiple = false;

    /***
     * Used to show initials of this avatar.
     * Its value is only initialized to null.
     * Its value changes according to {@link #setInitialsAndImageUrl(String, String)} and
     * {@link #setMultiple(boolean)}.
     */
    public String initials;

    /**
     * Represents the URL of the image of this avatar.
     * Its value is only initialized to null. Its value changes according to
     * {@link #setInitialsAndImageUrl(String, String)} and
     * {@link #setMultiple(boolean)}.
     */
    public String imageUrl;

    /**
     * Builds an empty avatar, {@link #multiple} is set to be false.
     */
    public Avatar() {
    }

    /**
     * Builds an empty avatar with the given {@code multiple} attribute.
     *
     * @param multiple A boolean that indicates the {@link #multiple} attribute.
     */
    public Avatar(boolean multiple) {
        this.multiple = multiple;
    }

    /**
     * Builds an avatar with the given initials and imageUrl.
     *
     * @param initials A String that indicates the {@link #initials} of this avatar.
     * @param imageUrl A String that indicates the {@link #imageUrl} of this avatar.
     */
    public Avatar(String initials, String imageUrl) {
        this.initials = initials;
        this.imageUrl = imageUrl;
    }

    /**
     * Builds an avatar with the attributes read from the given {@code parcel}.
     *
     * @param parcel A {@link Parcel} that the avatar is read from.
     */
    public Avatar(Parcel parcel) {
        // Fields are read in the same order writeToParcel writes them: flag byte, initials, image
        // url.
        multiple = parcel.readByte() != 0;
        initials = parcel.readString();
        imageUrl = parcel.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Avatar)) {
            return false;
        }

        Avatar avatar = (Avatar) o;

        // Equality covers all three fields, matching hashCode so equal avatars hash alike.
        if (isMultiple() != avatar.isMultiple()) {
            return false;
        }
        if (getInitials() != null ? !getInitials().equals(avatar.getInitials())
                : avatar.getInitials() != null) {
            return false;
        }
        return getImageUrl() != null ? getImageUrl().equals(avatar.getImageUrl()) : avatar.getImageUrl() == null;
    }

    /**
     * Returns the value of a member variable.
     *
     * @return {@code imageUrl}
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns the value of a member variable.
     *
     * @return {@code initials}
     */
    public String getInitials() {
        return initials;
    }

    @Override
    public int hashCode() {
        int result = (isMultiple() ? 1 : 0);
        // Null fields count as 0, so two avatars with null initials and urls and the same flag are
        // equal and share a hash, e.g. new Avatar() hashes to 0.
        result = 31 * result + (getInitials() != null ? getInitials().hashCode() : 0);
        result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
        return result;
    }

    /**
     * Returns the value of a member variable.
     *
     * @return {@code multiple}
     */
    public boolean isMultiple() {
        return multiple;
    }

    /**
     * Updates member variables of this instance with specified values.
     *
     * @param initials A String to be set to {@link #initials}.
     * @param imageUrl A String to be set to {@link #imageUrl}.
     */
    public void setInitialsAndImageUrl(String initials, String imageUrl) {
        // Setting initials or an image always makes the avatar single again.
        this.multiple = false;
        this.initials = initials;
        this.imageUrl = imageUrl;
    }

    /**
     * Updates member variables of this instance with specified values.
     *
     * @param multiple A boolean to be set to {@link #multiple}.
     */
    public void setMultiple(boolean multiple) {
        // Any call clears initials and url, even setMultiple(false), which leaves an empty single
        // avatar.
        this.multiple = multiple;
        this.initials = null;
        this.imageUrl = null;
    }

    @Override
    public String toString() {
        return "Avatar{" +
                "mIsMultiple=" + multiple +
                ", mInitials='" + initials + '\'' +
                ", mImageUrl='" + imageUrl + '\'' +
                '}';
    }

    /**
     * Checks if two avatars are equal.
     *
     * @param one A first avatar.
     * @param other A second avatar.
     * @return A boolean value that indicates if two avatars are equal.
     */
    public static boolean equals(Avatar one, Avatar other) {
        // Null-safe equality: two nulls are equal, and null never equals a non-null avatar.
        return (one == other) || (one != null && one.equals(other));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Booleans go as one byte, 1 or 0, read back as "not 0" by the parcel constructor.
        parcel.writeByte((byte) (multiple ? 1 : 0));
        parcel.writeString(initials);
        parcel.writeString(imageUrl);
    }

    public static final Creator<Avatar> CREATOR = new Creator<Avatar>() {
        @Override
        public Avatar createFromParcel(Parcel source) {
            return new Avatar(source);
        }

        @Override
        public Avatar[] newArray(int size) {
            return new Avatar[size];
        }
    };

    @Override
    public Avatar clone() {
        try {
            return (Avatar) super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
