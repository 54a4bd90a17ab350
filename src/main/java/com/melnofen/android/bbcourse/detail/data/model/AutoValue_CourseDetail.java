/*
 * Concrete, Parcelable form of CourseDetail. writeToParcel and CREATOR must keep the same field
 * order and markers. Each nullable string or Long is preceded by an int flag, 0 for present and 1
 * for null. The lists go through writeList, and the duration type is written as its enum name.
 */
package com.melnofen.android.bbcourse.detail.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseSchedule;

import java.util.List;

public final class AutoValue_CourseDetail extends $AutoValue_CourseDetail {

    public static final Parcelable.Creator<com.melnofen.android.bbcourse.detail.data.model.AutoValue_CourseDetail> CREATOR = new Parcelable.Creator<com.melnofen.android.bbcourse.detail.data.model.AutoValue_CourseDetail>() {
        @Override
        public com.melnofen.android.bbcourse.detail.data.model.AutoValue_CourseDetail createFromParcel(
                Parcel in) {
            return new com.melnofen.android.bbcourse.detail.data.model.AutoValue_CourseDetail(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readArrayList(CourseDetail.class.getClassLoader()),
                    in.readArrayList(CourseDetail.class.getClassLoader()),
                    in.readInt() == 0 ? (Long) in.readLong() : null,
                    in.readInt() == 0 ? (Long) in.readLong() : null,
                    Enum.valueOf(CourseDetail.DurationType.class, in.readString()),
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public com.melnofen.android.bbcourse.detail.data.model.AutoValue_CourseDetail[] newArray(int size) {
            return new com.melnofen.android.bbcourse.detail.data.model.AutoValue_CourseDetail[size];
        }
    };

    public AutoValue_CourseDetail(
            @Nullable String dividerColor,
            @Nullable List<Instructor> instructors,
            @Nullable List<CourseSchedule> courseSchedules,
            @Nullable Long startDate,
            @Nullable Long endDate,
            CourseDetail.DurationType durationType,
            @Nullable String courseDescription) {
        super(dividerColor, instructors, courseSchedules, startDate, endDate, durationType, courseDescription);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (dividerColor() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(dividerColor());
        }
        // writeList handles a null list itself, so no presence flag is written before it.
        dest.writeList(instructors());
        dest.writeList(courseSchedules());
        if (startDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(startDate());
        }
        if (endDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(endDate());
        }
        // Writing the name rather than the ordinal or mValue means reading depends on constant
        // names, not on their order.
        dest.writeString(durationType().name());
        if (courseDescription() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(courseDescription());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
