/*
 * Base settings entry for one notification category: whether the user may change it and whether it
 * is turned on. Its two booleans go into the parcel as one byte each, and subclasses call its
 * writeToParcel and parcel constructor first and then append their own fields.
 */
package com.melnofen.android.pushnotificationsetting.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PushNotificationSettingsItem implements Parcelable {

    public boolean canUserChange;
    public boolean enabled;

    public PushNotificationSettingsItem(boolean canUserChange, boolean enabled) {
        this.canUserChange = canUserChange;
        this.enabled = enabled;

    }

    public boolean canUserChange() {
        return canUserChange;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setCanUserChange(boolean canUserChange) {
        this.canUserChange = canUserChange;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (canUserChange ? 1 : 0));
        dest.writeByte((byte) (enabled ? 1 : 0));
    }

    public PushNotificationSettingsItem(Parcel in) {
        // Any non-zero byte reads as true; the two reads follow the write order of canUserChange,
        // then enabled.
        canUserChange = in.readByte() != 0;
        enabled = in.readByte() != 0;
    }

    public static final Creator<PushNotificationSettingsItem> CREATOR = new Creator<PushNotificationSettingsItem>() {
        @Override
        public PushNotificationSettingsItem createFromParcel(Parcel in) {
            return new PushNotificationSettingsItem(in);
        }

        @Override
        public PushNotificationSettingsItem[] newArray(int size) {
            return new PushNotificationSettingsItem[size];
        }
    };
}
