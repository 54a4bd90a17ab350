package com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.ax.AxStringResource;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * this class is used to store all course schedule information for one specific group.
 * The usage is that we consider each monthly and weekly as a group and day item is a group
 */
public abstract class CourseScheduleTimeGroup implements Comparable<CourseScheduleTimeGroup> {

    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {}

    public int interval;
    public List<CourseScheduleTime> courseScheduleTimes;
    /**
     * Values returned by type(); CourseSchedule orders groups of different types by these values,
     * DAY first.
     */
    public static final int DAY = 0;
    public static final int WEEK = 1;
    public static final int MONTH = 2;

    public CourseScheduleTimeGroup() {
        // The default interval is 1, which day groups treat as daily.
        this(1);
    }

    public CourseScheduleTimeGroup(int interval) {
        this.interval = interval;
        this.courseScheduleTimes = new ArrayList<>();
    }

    public abstract int type();

    public boolean isMultipleTimes(Context context) {
        return false;
    }

    /* **************** start of string retrieval logic *************** */

    public abstract List<AxStringResource> getStringResources(final Context context);

    /* end of string retrieval logic */

    /* **************** start of comparator related tool **************** */

    @Override
    public int compareTo(@NonNull CourseScheduleTimeGroup another) {
        // Groups of the same type compare as equal here; subclasses refine this.
        int typeDiff = this.type() - another.type();
        if (typeDiff != 0) {
            return typeDiff;
        } else {
            return 0;
        }
    }

    /* ****************** end of comparator related tool ********************* */

    public String toString() {
        StringBuilder courseScheduleTimesStringBuilder = new StringBuilder();
        if (CollectionUtil.isNotEmpty(courseScheduleTimes)) {
            for (CourseScheduleTime courseScheduleTime : courseScheduleTimes) {
                courseScheduleTimesStringBuilder.append(courseScheduleTime.toString());
                courseScheduleTimesStringBuilder.append(" , ");
            }
        } else {
            courseScheduleTimesStringBuilder.append("empty");
        }
        return "CourseScheduleTimeGroup{"
                + "interval=" + interval
                + ", courseScheduleTimes= [" + courseScheduleTimesStringBuilder.toString() + "]" + "}";
    }
}
