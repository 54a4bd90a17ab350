/*
 * Holds one meeting slot: an optional weekday plus start and end instants whose hour and minute
 * give the time of day. Slots order by start hour and minute, then by end hour and minute, read in
 * the device's default time zone. The weekday and the calendar date play no part in that order.
 * The slot travels through a Parcel as the weekday ordinal (or -1 for none) followed by the two
 * Long values, and the static helpers turn the weekday enum into Calendar day numbers for display
 * and locale-aware ordering.
 */
package com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.Calendar;

public class CourseScheduleTime implements Parcelable, Comparable<CourseScheduleTime> {
    public final DayOfWeek dayOfWeek;
    public final Long startTimeOfDay;
    public final Long endTimeOfDay;

    /**
     * Start and end must be non-null because compareTo unboxes them.
     */
    public CourseScheduleTime(@Nullable DayOfWeek dayOfWeek, @NonNull Long startTimeOfDay, @NonNull Long endTimeOfDay) {
        this.dayOfWeek = dayOfWeek;
        this.startTimeOfDay = startTimeOfDay;
        this.endTimeOfDay = endTimeOfDay;
    }

    /**
     * compare the time of the day by hour and minute, time zone is not grounded to UTC
     * so if its from two different timezone, this comparing logic will fail
     * @param timeOfDayA the first time in milliseconds
     * @param timeOfDayB the second time in milliseconds
     * @return the difference in hours, or in minutes when the hours are equal
     */
    public final int compareTimeOfDay(long timeOfDayA, long timeOfDayB) {
        // Calendar.getInstance uses the default time zone, so the same instant can yield different
        // hours in different zones.
        Calendar calendarA = Calendar.getInstance();
        Calendar calendarB = Calendar.getInstance();

        calendarA.setTimeInMillis(timeOfDayA);
        calendarB.setTimeInMillis(timeOfDayB);

        int hourOfDayA = calendarA.get(Calendar.HOUR_OF_DAY);
        int hourOfDayB = calendarB.get(Calendar.HOUR_OF_DAY);
        int minuteA = calendarA.get(Calendar.MINUTE);
        int minuteB = calendarB.get(Calendar.MINUTE);

        // Seconds and milliseconds are ignored. Example: 09:30 against 09:45 has equal hours and
        // returns 30 - 45 = -15, while 10:00 against 09:45 returns 10 - 9 = 1.
        if (hourOfDayB == hourOfDayA) {
            return minuteA - minuteB;
        } else {
            return hourOfDayA - hourOfDayB;
        }
    }

    public DayOfWeek getDayOfWeek() {
        return dayOfWeek;
    }

    public Long getEndTimeOfDay() {
        return endTimeOfDay;
    }

    public Long getStartTimeOfDay() {
        return startTimeOfDay;
    }

    @Override
    public int compareTo(@NonNull CourseScheduleTime another) {
        int startTimeDiff = compareTimeOfDay(this.getStartTimeOfDay(), another.getStartTimeOfDay());
        int endTimeDiff = compareTimeOfDay(this.getEndTimeOfDay(), another.getEndTimeOfDay());

        // The start time decides and the end only breaks a tie, so 09:00–10:00 against 09:00–11:00
        // returns -1 from the end comparison.
        return startTimeDiff == 0 ? endTimeDiff : startTimeDiff;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // -1 marks a missing weekday; otherwise the ordinal is stored, so the order of the enum
        // constants must match between writing and reading.
        dest.writeInt(dayOfWeek == null ? -1 : dayOfWeek.ordinal());
        dest.writeValue(this.startTimeOfDay);
        dest.writeValue(this.endTimeOfDay);
    }

    public CourseScheduleTime(Parcel in) {
        int tmpDayOfWeek = in.readInt();
        // Fields are read in exactly the order writeToParcel wrote them.
        this.dayOfWeek = tmpDayOfWeek == -1 ? null : DayOfWeek.values()[tmpDayOfWeek];
        this.startTimeOfDay = (Long) in.readValue(Long.class.getClassLoader());
        this.endTimeOfDay = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<CourseScheduleTime> CREATOR = new Parcelable.Creator<CourseScheduleTime>() {
        @Override
        public CourseScheduleTime createFromParcel(Parcel source) {
            return new CourseScheduleTime(source);
        }

        @Override
        public CourseScheduleTime[] newArray(int size) {
            return new CourseScheduleTime[size];
        }
    };

    @VisibleForTesting
    public static int toCalendarDay(@Nullable DayOfWeek dayOfWeek) {
        // A missing weekday maps to Calendar.SUNDAY, the same value as the default branch.
        if (dayOfWeek == null) {
            return Calendar.SUNDAY;
        }
        switch (dayOfWeek) {
            case Sunday:
                return Calendar.SUNDAY;
            case Monday:
                return Calendar.MONDAY;
            case Tuesday:
                return Calendar.TUESDAY;
            case Wednesday:
                return Calendar.WEDNESDAY;
            case Thursday:
                return Calendar.THURSDAY;
            case Friday:
                return Calendar.FRIDAY;
            case Saturday:
                return Calendar.SATURDAY;
            default:
                return Calendar.SUNDAY;
        }
    }

    /**
     * Example: where the default locale starts the week on Monday, Sunday returns 8 instead of 1,
     * so it sorts after Saturday (7); every other day, and every day in Sunday-first locales,
     * keeps its Calendar value.
     */
    @VisibleForTesting
    public static int getWeekdayValue(@Nullable DayOfWeek dayOfWeek) {
        // For languages that the default is Monday Sunday should consider as last
        if (Calendar.getInstance().getFirstDayOfWeek() == Calendar.MONDAY &&
                dayOfWeek == DayOfWeek.Sunday) {
            return 8;
        }
        // For the languages that day starts sunday it is the default should be first
        return toCalendarDay(dayOfWeek);
    }

    public enum DayOfWeek {
        Sunday(0),
        Monday(1),
        Tuesday(2),
        Wednesday(3),
        Thursday(4),
        Friday(5),
        Saturday(6);

        public int dayValue;

        DayOfWeek(int dayVal) {
            this.dayValue = dayVal;
        }

        public int value() {
            return dayValue;
        }

        /**
         * Matches on dayValue, which runs from 0 (Sunday) to 6 (Saturday) and so is one below the
         * Calendar constants; any other value, such as 7, yields null.
         */
        public static DayOfWeek fromDayValue(int dayValue) {
            for (DayOfWeek value : DayOfWeek.values()) {
                if (value.value() == dayValue) {
                    return value;
                }
            }
            return null;
        }

    }

}
