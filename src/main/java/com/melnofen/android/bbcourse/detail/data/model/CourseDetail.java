/*
 * Abstract value type for a course's details, built through createCourseDetail and passed around
 * as a Parcelable.
 */
package com.melnofen.android.bbcourse.detail.data.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseSchedule;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class CourseDetail implements Parcelable  {

    /**
     * Each constant carries a numeric mValue. fromValue maps 1 to CUSTOM and 2 to TERM, and
     * returns CUSTOM for any other number, e.g. 0 or 3, so it never returns null.
     */
    public enum DurationType{
        CUSTOM(1),
        TERM(2);

        public int mValue;

        DurationType(int value) {
            mValue = value;
        }
        public static DurationType fromValue(int value) {
            DurationType[] values = values();
            for (DurationType type : values) {
                if (type.mValue == value) {
                    return type;
                }
            }
            return CUSTOM;
        }
    }

    public static CourseDetail createCourseDetail(String dividerColor, List<Instructor> instructors,
                                                   List<CourseSchedule> courseSchedules, Long startDate,
                                                   Long endDate, DurationType durationType, String courseDescription){
        // Any argument except durationType may be null; a null durationType makes the constructor
        // throw NullPointerException.
        return new AutoValue_CourseDetail(dividerColor, instructors, courseSchedules, startDate, endDate, durationType, courseDescription);
    }
    @Nullable
    public abstract String dividerColor();
    @Nullable
    public abstract List<Instructor> instructors();
    @Nullable
    public abstract List<CourseSchedule> courseSchedules();
    @Nullable
    public abstract Long startDate();
    @Nullable
    public abstract Long endDate();
    public abstract DurationType durationType();
    @Nullable
    public abstract String courseDescription();
}
