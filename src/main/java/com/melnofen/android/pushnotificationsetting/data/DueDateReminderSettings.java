/*
 * Extends the shared settings item with a reminder interval string and stays parcelable through
 * the parent's Parcelable implementation. The interval is written after the parent's two bytes and
 * read back in the same order.
 */
package com.melnofen.android.pushnotificationsetting.data;

import android.os.Parcel;
import android.os.Parcelable;

public class DueDateReminderSettings extends PushNotificationSettingsItem {

    public String remindInterval;

    public DueDateReminderSettings(boolean canUserChange, boolean enabled, String remindInterval) {
        super(canUserChange, enabled);
        this.remindInterval = remindInterval;
    }

    public String getRemindInterval() {
        return remindInterval;
    }

    public void setRemindInterval(String remindInterval) {
        this.remindInterval = remindInterval;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeString accepts null, and readString then returns null, so an unset interval
        // survives a round trip.
        dest.writeString(remindInterval);
    }

    public DueDateReminderSettings(Parcel in) {
        super(in);
        remindInterval = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DueDateReminderSettings> CREATOR = new Parcelable.Creator<DueDateReminderSettings>() {
        @Override
        public DueDateReminderSettings createFromParcel(Parcel in) {
            return new DueDateReminderSettings(in);
        }

        @Override
        public DueDateReminderSettings[] newArray(int size) {
            return new DueDateReminderSettings[size];
        }
    };
}
