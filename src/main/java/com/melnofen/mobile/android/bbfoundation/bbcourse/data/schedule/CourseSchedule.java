/*
 * Pairs a Location with an ordered list of schedule time groups and carries both across a Parcel.
 * The factory drops null groups and sorts the rest through CourseScheduleTimeGroup.compareTo.
 * Groups therefore order by type (day, then week, then month), and day groups further by interval
 * and start date. writeToParcel and the Parcel constructor must keep the same field order:
 * location first, then the group list.
 */
package com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import fj.F;
import fj.Ord;

import java.util.ArrayList;
import java.util.List;

public class CourseSchedule implements Parcelable {
    public Location location;
    public List<CourseScheduleTimeGroup> timeGroups;

    public CourseSchedule(Location location, List<CourseScheduleTimeGroup> timeGroups) {
        this.location = location;
        this.timeGroups = timeGroups;
    }

    /**
     * Returns null, not an empty schedule, when CollectionUtil.isEmpty reports the input empty, so
     * callers must check for that.
     */
    public static CourseSchedule createCourseSchedule(Location location, List<CourseScheduleTimeGroup> courseScheduleTimeGroups) {
        if (CollectionUtil.isEmpty(courseScheduleTimeGroups)) {
            return null;
        }
        // The groups are copied into a Functional Java list and back into a new Java list, so the
        // caller's list is not filtered or reordered in place.
        List<CourseScheduleTimeGroup> filteredTimeGroups = fj.data.List.fromIterator(courseScheduleTimeGroups.iterator())
                .filter(new F<CourseScheduleTimeGroup, Boolean>() {
                    @Override
                    public Boolean f(CourseScheduleTimeGroup courseScheduleTimeGroup) {
                        // Null groups are removed before sorting because the comparable ordering
                        // calls compareTo on each element.
                        return courseScheduleTimeGroup == null ? false : true;
                    }
                })
                .sort(Ord.comparableOrd())
                .toJavaList();
        return new CourseSchedule(location, filteredTimeGroups);
    }

    public List<CourseScheduleTimeGroup> courseScheduleTimes() {
        return timeGroups;
    }

    public Location location() {
        return location;
    }

    @Override
    public String toString() {
        StringBuilder courseScheduleTimeGroupStringBuilder = new StringBuilder();
        if (CollectionUtil.isNotEmpty(timeGroups)) {
            for (CourseScheduleTimeGroup courseScheduleTimeGroup : timeGroups) {
                // Each group is followed by " , ", the last one included; with no groups the text
                // reads "empty".
                courseScheduleTimeGroupStringBuilder.append(courseScheduleTimeGroup.toString());
                courseScheduleTimeGroupStringBuilder.append(" , ");
            }
        } else {
            courseScheduleTimeGroupStringBuilder.append("empty");
        }
        return "CourseSchedule{"
                + "mLocation=" + location
                + ", mCourseScheduleTimeGroups= [" + courseScheduleTimeGroupStringBuilder.toString() + "]"
                + "}";
    }

    /* Start of Parcelable related logic */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Location goes through its own Parcelable form; writeList writes each group together with
        // its class, which the constructor below reads back using CourseScheduleTimeGroup's class
        // loader.
        dest.writeParcelable(location, flags);
        dest.writeList(timeGroups);
    }

    public CourseSchedule(Parcel in) {
        location = in.readParcelable(Location.class.getClassLoader());
        timeGroups = new ArrayList<>();
        in.readList(timeGroups, CourseScheduleTimeGroup.class.getClassLoader());
    }

    public static final Parcelable.Creator<CourseSchedule> CREATOR = new Parcelable.Creator<CourseSchedule>() {
        @Override
        public CourseSchedule createFromParcel(Parcel source) {
            return new CourseSchedule(source);
        }

        @Override
        public CourseSchedule[] newArray(int size) {
            return new CourseSchedule[size];
        }
    };
}
