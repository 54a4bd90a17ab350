/*
 * Parcelable form of Instructor. writeToParcel and CREATOR share one layout: username, then title,
 * each behind a presence flag (0 means present, 1 means null), then highlight as an int.
 */
package com.melnofen.android.bbcourse.detail.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class AutoValue_Instructor extends $AutoValue_Instructor {

    public static final Parcelable.Creator<com.melnofen.android.bbcourse.detail.data.model.AutoValue_Instructor> CREATOR = new Parcelable.Creator<com.melnofen.android.bbcourse.detail.data.model.AutoValue_Instructor>() {
        @Override
        public com.melnofen.android.bbcourse.detail.data.model.AutoValue_Instructor createFromParcel(Parcel in) {
            return new com.melnofen.android.bbcourse.detail.data.model.AutoValue_Instructor(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 1);
        }

        @Override
        public com.melnofen.android.bbcourse.detail.data.model.AutoValue_Instructor[] newArray(int size) {
            return new com.melnofen.android.bbcourse.detail.data.model.AutoValue_Instructor[size];
        }
    };

    public AutoValue_Instructor(
            @Nullable String username,
            @Nullable String title,
            boolean highlight) {
        super(username, title, highlight);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing 1 and skipping the string keeps the reader aligned, since it reads a string only
        // after a 0.
        if (username() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(username());
        }
        if (title() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(title());
        }
        dest.writeInt(highlight() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
