/*
 * Holds thread-level settings, a nullable title and a flag for allowing anonymous posts. It
 * parcels them as a string followed by one byte, and it restores them in that same order.
 */
package com.melnofen.android.coursediscussionthread.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DiscussionThreadConfig implements Parcelable {
    @Nullable
    public String title;

    public boolean allowAnonymousPosts;

    public boolean isAllowAnonymousPosts() {
        return allowAnonymousPosts;
    }

    public void setAllowAnonymousPosts(boolean allowAnonymousPosts) {
        this.allowAnonymousPosts = allowAnonymousPosts;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    /**
     * The setter is marked NonNull, but getTitle can still return null. The field starts out null
     * after the no-argument constructor, and readString restores a null that was written out.
     */
    public void setTitle(@NonNull String title) {
        this.title = title;
    }

    public DiscussionThreadConfig() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is title first, then the flag byte; the Parcel constructor must match it. The
        // flag is written as 1 for true and 0 for false.
        dest.writeString(this.title);
        dest.writeByte(this.allowAnonymousPosts ? (byte) 1 : (byte) 0);
    }

    public DiscussionThreadConfig(Parcel in) {
        this.title = in.readString();
        // Any non-zero byte reads as true.
        this.allowAnonymousPosts = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DiscussionThreadConfig> CREATOR = new Parcelable.Creator<DiscussionThreadConfig>() {
        @Override
        public DiscussionThreadConfig createFromParcel(Parcel source) {
            return new DiscussionThreadConfig(source);
        }

        @Override
        public DiscussionThreadConfig[] newArray(int size) {
            return new DiscussionThreadConfig[size];
        }
    };
}
