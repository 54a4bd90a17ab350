package com.melnofen.mobile.android.bbkit.view.listitem.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Data layer that configures information for content info.
 * Content info: display text and accessibility text.
 */
public class ContentInfoData implements Parcelable {

    // region fields

    /**
     * Display string value
     */
    public String displayString;

    /**
     * AX string value
     */
    public String axString;

    // endregion

    // region getters

    /**
     * Gets accessibility {@code String}.
     */
    @Nullable
    public String getAxString() {
        return axString;
    }

    /**
     * Gets display {@code String}.
     */
    @Nullable
    public String getDisplayString() {
        return displayString;
    }

    // endregion

    // region setters

    /**
     * Sets accessibility {@code String}.
     */
    public void setAxString(@NonNull String axString) {
        this.axString = axString;
    }

    /**
     * Sets display {@code String}.
     */
    public void setDisplayString(@NonNull String displayString) {
        this.displayString = displayString;
    }

    // endregion

    // region Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Subclasses call this first and then append their own fields, so this order defines the
        // start of their parcel.
        dest.writeString(this.displayString);
        dest.writeString(this.axString);
    }

    public ContentInfoData() {
    }

    public ContentInfoData(Parcel in) {
        this.displayString = in.readString();
        this.axString = in.readString();
    }

    public static final Creator<ContentInfoData> CREATOR = new Creator<ContentInfoData>() {
        @Override
        public ContentInfoData createFromParcel(Parcel source) {
            return new ContentInfoData(source);
        }

        @Override
        public ContentInfoData[] newArray(int size) {
            return new ContentInfoData[size];
        }
    };

    // endregion
}
