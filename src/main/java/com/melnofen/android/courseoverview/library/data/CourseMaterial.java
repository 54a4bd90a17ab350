/*
 * Describes one course material entry: a Type, an id, new and total counts, new announcement and
 * message counts, and a list of CourseSchedule times. writeToParcel stores it and CREATOR rebuilds
 * it through clone. clone reads each field in the written order, starting from the type stored as
 * its ordinal. The times list is created lazily by getTimes and setScheduleTimes, so getTimes
 * returns an empty list rather than null.
 */
package com.melnofen.android.courseoverview.library.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseSchedule;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One course material to show the information of assignment and course content.
 *
 */
public class CourseMaterial implements Parcelable {
    public Type type;
    public long newNumber;
    public long totalNumber;
    public long newAnnouncementCount;
    public long newMessageCount;
    public String id;

    /**
     * May stay null until getTimes or setScheduleTimes is first called.
     */
    public List<CourseSchedule> times;

    public CourseMaterial(Type type) {
        this.type = type;
    }

    public CourseMaterial clone(Parcel in) {
        // The type comes first in the parcel as an int, and getTypeFromValue maps it back. A value
        // with no matching constant, such as 8, becomes COURSE_DETAILS.
        CourseMaterial mCourseMaterial = new CourseMaterial(Type.getTypeFromValue(in.readInt()));
        mCourseMaterial.setId(in.readString());
        mCourseMaterial.setNewNumber(in.readLong());
        mCourseMaterial.setTotalNumber(in.readLong());
        mCourseMaterial.setNewAnnouncementCount(in.readLong());
        mCourseMaterial.setNewMessageCount(in.readLong());

        // readParcelableArray returns a Parcelable[], so copyOf converts it into a
        // CourseSchedule[] before it is wrapped as a list; casting the array directly would throw
        // at runtime.
        Parcelable[] mScheduleTags = in.readParcelableArray(CourseSchedule.class.getClassLoader());
        if(mScheduleTags != null) { mCourseMaterial.setScheduleTimes(Arrays.asList(Arrays.copyOf(mScheduleTags, mScheduleTags.length, CourseSchedule[].class))); }

        return mCourseMaterial;
    }

    public String getId() {
        return id;
    }

    public long getNewAnnouncementCount() {
        return newAnnouncementCount;
    }

    public long getNewMessageCount() {
        return newMessageCount;
    }

    public long getNewNumber() {
        return newNumber;
    }

    public List<CourseSchedule> getTimes() {
        if (times == null) {
            times = new ArrayList<>();
        }

        return times;
    }

    public long getTotalNumber() {
        return totalNumber;
    }

    public Type getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNewAnnouncementCount(long newAnnouncementCount) {
        this.newAnnouncementCount = newAnnouncementCount;
    }

    public void setNewMessageCount(long newMessageCount) {
        this.newMessageCount = newMessageCount;
    }

    public void setNewNumber(long newNumber) {
        this.newNumber = newNumber;
    }

    /**
     * Appends to the existing list rather than replacing it. Calling it twice with two schedules
     * each leaves four entries, and a null or empty argument adds nothing. Elements are copied
     * into this object's own ArrayList, so the fixed-size list built in clone is not kept.
     */
    public void setScheduleTimes(List<CourseSchedule> times) {
        if (this.times == null) {
            this.times = new ArrayList<>();
        }

        if (!CollectionUtil.isEmpty(times)) {
            this.times.addAll(times);
        }
    }

    public void setTotalNumber(long totalNumber) {
        this.totalNumber = totalNumber;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * Other interface to save the values to a parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ordinal is what clone reads back through getTypeFromValue. If the enum constants are
        // reordered, a parcel written before the change decodes to a different type.
        dest.writeInt(getType().ordinal());
        dest.writeString(getId());
        dest.writeLong(getNewNumber());
        dest.writeLong(getTotalNumber());
        dest.writeLong(getNewAnnouncementCount());
        dest.writeLong(getNewMessageCount());
        // always written so that clone() can read it back in the same order
        dest.writeParcelableArray(getTimes().toArray(new CourseSchedule[0]), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * {@link Creator} & {@link  Parcelable}
     */
    public static Creator<CourseMaterial> CREATOR = new Creator<CourseMaterial>() {
        @Override
        public CourseMaterial createFromParcel(Parcel in) {
            return new CourseMaterial().clone(in);
        }

        @Override
        public CourseMaterial[] newArray(int size) {
            return new CourseMaterial[size];
        }
    };

    public CourseMaterial() {
    }

    public enum Type {
        GRADES,
        ANNOUNCEMENTS,
        MESSAGES,
        ASSESSMENTS,
        COURSE_CONTENT,
        COURSE_COLLAB,
        DISCUSSIONS,
        COURSE_DETAILS;

        /**
         * The value is the ordinal, so GRADES is 0 and COURSE_DETAILS is 7.
         */
        public int value() {
            return this.ordinal();
        }

        /**
         * Searches values() one by one. Unmatched values, including negatives, fall back to
         * COURSE_DETAILS.
         */
        public static Type getTypeFromValue(int value) {
            for (Type s : Type.values()) {
                if (s.value() == value) return s;
            }
            return COURSE_DETAILS;
        }
    }

}
