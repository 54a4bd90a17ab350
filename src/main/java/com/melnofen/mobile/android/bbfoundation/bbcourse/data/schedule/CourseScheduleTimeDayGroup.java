/*
 * Models a schedule that repeats every interval days from an optional start date, and adds slots
 * that carry no weekday. getStringResources turns the group into display text: first a
 * meeting-pattern line built from the interval and start date, then one line of the distinct slot
 * times with the latest start first, joined by a separator. Day groups compare by interval and
 * then start date, and defer to the base type order against other group kinds. The Parcel form
 * stores start date, interval and slot list in that order.
 */
package com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.ax.AxStringResource;
import com.melnofen.mobile.android.bbfoundation.bbcourse.util.CourseScheduleUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;

import fj.F;
import fj.Ord;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A course schedule group that repeats every given number of days, starting from a start date.
 */
public class CourseScheduleTimeDayGroup extends CourseScheduleTimeGroup implements Parcelable {
    public Long startDate;

    /**
     * Inherits interval 1 and an empty slot list from the base class; startDate stays null.
     */
    public CourseScheduleTimeDayGroup() {
        super();
    }

    public CourseScheduleTimeDayGroup(int interval) {
        super(interval);
    }

    public CourseScheduleTimeDayGroup(int interval, Long startDate){
        super(interval);
        this.startDate = startDate;
    }

    /**
     * Skips the pair silently when either bound is null.
     */
    public void addDate(Long date, Long endDate) {
        if (date != null && endDate != null) {
            courseScheduleTimes.add(new CourseScheduleTime(null, date, endDate));
        }
    }

    /**
     * startDate must be set, because a null value fails on unboxing here.
     */
    public final String getShortStartDate() {
        return DateFormatUtil.shortDateStringFromDate(new Date(startDate));
    }

    /**
     * An interval of 0 or below also counts as daily.
     */
    public final boolean isDaily() {
        return interval <= 1;
    }

    @Override
    public int type() {
        return DAY;
    }

    /* **************** start of string retrieval logic *************** */


    /**
     * Returns the string representation of the meeting pattern.
     * If the group is not daily and has no start date, the resource holds null.
     *
     * @param context the context used to get the resources
     * @return the meeting pattern resource
     */
    @VisibleForTesting
    public AxStringResource getMeetingPattern(Context context) {
        Resources res = context.getResources();
        String meetingPatternString = null;
        if (isDaily()) {
            meetingPatternString = res.getString(R.string.bbfoundation_course_schedule_util_meets_daily);
        } else if (startDate != null){
            int resourceId = R.plurals.bbfoundation_course_schedule_util_meets_interval_days;
            String startDateString = getShortStartDate();
            // interval serves both as the plural quantity and as the first format argument, and
            // the short start date is the second; interval 3, for example, selects the plural form
            // for 3 and fills in 3 and the date.
            meetingPatternString = res.getQuantityString(resourceId, interval, interval, startDateString);
        }
        // With no pattern text both strings are null; createAxResource logs this as an error but
        // still wraps them.
        return AxStringResource.createAxResource(meetingPatternString, meetingPatternString);
    }


    @Override
    public List<AxStringResource> getStringResources(final Context context) {
        // Only a null or empty slot list yields null; otherwise the result has exactly two
        // entries, with the pattern first.
        if (courseScheduleTimes == null || courseScheduleTimes.size() == 0) {
            return null;
        }

        // first we will create the string of the meeting pattern
        List<AxStringResource> stringResources = new ArrayList<>();
        stringResources.add(getMeetingPattern(context));
        // then the meeting times, without duplicates, sorted in reverse order and joined by the separator
        AxStringResource meetingTimeString =
                fj.data.List.fromIterator(courseScheduleTimes.iterator())
                        .filter(
                                new F<CourseScheduleTime, Boolean>() {
                                    @Override
                                    public Boolean f(CourseScheduleTime time) {
                                        // Nulls are dropped first because nub and sort call
                                        // compareTo on every element.
                                        return time != null;
                                    }
                                })
                        .nub(Ord.comparableOrd())
                        .sort(Ord.comparableOrd())
                        .reverse()
                        .map(
                                new F<CourseScheduleTime, AxStringResource>() {
                                    @Override
                                    public AxStringResource f(CourseScheduleTime time) {
                                        // Example: slots 09:00–10:00, 13:00–14:00 and 09:00–10:00
                                        // nub down to two, sort to 09:00 then 13:00, and reverse,
                                        // so the 13:00 entry is rendered and joined first. Slots
                                        // that match to the minute count as duplicates.
                                        return CourseScheduleUtil.getStartToEndTimeResource(context, time);
                                    }
                                })

                        .foldLeft1(CourseScheduleUtil.getStringResourceFolderFunction(context, R.string.bbfoundation_course_schedule_util_time_separator));

        // foldLeft1 needs at least one slot to remain after the null filter.
        stringResources.add(meetingTimeString);
        return stringResources;
    }

    /* end of string retrieval logic */

    /* start of Parcelable logic */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue preserves a null start date; the Parcel constructor reads these three fields
        // back in this same order.
        dest.writeValue(startDate);
        dest.writeInt(this.interval);
        dest.writeTypedList(this.courseScheduleTimes);
    }

    /**
     * The implicit super() first sets interval 1 and an empty list, which the reads below then
     * replace.
     */
    public CourseScheduleTimeDayGroup(Parcel in) {
        this.startDate = (Long) in.readValue(Long.class.getClassLoader());
        this.interval = in.readInt();
        this.courseScheduleTimes = in.createTypedArrayList(CourseScheduleTime.CREATOR);
    }

    public static final Creator<CourseScheduleTimeDayGroup> CREATOR = new Creator<CourseScheduleTimeDayGroup>() {
        @Override
        public CourseScheduleTimeDayGroup createFromParcel(Parcel source) {
            return new CourseScheduleTimeDayGroup(source);
        }

        @Override
        public CourseScheduleTimeDayGroup[] newArray(int size) {
            return new CourseScheduleTimeDayGroup[size];
        }
    };

    /* end of Parcelable logic */

    /* start of comparator related logic */
    @Override
    public int compareTo(@NonNull CourseScheduleTimeGroup other) {
        // compare between same type
        if (!(other instanceof CourseScheduleTimeDayGroup)) {
            // Against another group kind only type() is compared, so a day group (type 0) sorts
            // before WEEK and MONTH groups.
            return super.compareTo(other);
        }
        CourseScheduleTimeDayGroup dayGroup = (CourseScheduleTimeDayGroup) other;
        // A missing start date compares as 0, so it sorts before any positive date.
        long startDateInMillis = startDate == null ? 0 : startDate;
        long otherStartDateInMillis = dayGroup.startDate == null ? 0 : dayGroup.startDate;

        // Example: intervals 2 and 3 give -1, and equal intervals with start dates 100 and 50 give
        // Long.compare = 1.
        return this.interval == other.interval ? Long.compare(startDateInMillis, otherStartDateInMillis) : this.interval - other.interval;
    }

    /* end of comparator related logic */

    public String toString() {
        // The base class string follows the date directly, with no separator.
        return "CourseScheduleTimeDayGroup{mStartDate=" + startDate + super.toString() + " }";
    }

}
