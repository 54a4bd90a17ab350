/*
 * Extends the shared settings item with one flag for whether discussion responses come only from
 * instructors, and keeps it parcelable so it can travel between the settings fragment and its
 * detail activity. The parent writes its two bytes first and this class appends one more, so the
 * parcel constructor must read them in that same order.
 */
package com.melnofen.android.pushnotificationsetting.data;

import android.os.Parcel;
import android.os.Parcelable;

public class DiscussionResponseSettings extends PushNotificationSettingsItem implements Parcelable {

    public boolean receiveFromInstructorOnly;

    public DiscussionResponseSettings(boolean canUserChange, boolean isEnabled, boolean receiveFromInstructorOnly) {
        super(canUserChange, isEnabled);
        this.receiveFromInstructorOnly = receiveFromInstructorOnly;
    }

    public boolean isReceiveFromInstructorOnly() {
        return receiveFromInstructorOnly;
    }

    public void setReceiveFromInstructorOnly(boolean receiveFromInstructorOnly) {
        this.receiveFromInstructorOnly = receiveFromInstructorOnly;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Example: canUserChange true, enabled false and instructor-only true give the bytes 1, 0,
        // 1.
        dest.writeByte((byte) (receiveFromInstructorOnly ? 1 : 0));
    }

    public DiscussionResponseSettings(Parcel in) {
        super(in);
        receiveFromInstructorOnly = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DiscussionResponseSettings> CREATOR = new Creator<DiscussionResponseSettings>() {
        @Override
        public DiscussionResponseSettings createFromParcel(Parcel in) {
            return new DiscussionResponseSettings(in);
        }

        @Override
        public DiscussionResponseSettings[] newArray(int size) {
            return new DiscussionResponseSettings[size];
        }
    };
}
