/*
 * Models a course that meets every N months on one day of the month, with its time ranges held in
 * the inherited courseScheduleTimes list. getStringResources builds a two-entry list: the
 * recurrence sentence from getMonthlyStringResource, then every distinct time range joined into
 * one string. writeToParcel and the Parcel constructor must use the same field order. compareTo
 * orders month groups by interval first and then by day.
 */
package com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.ax.AxStringResource;
import com.melnofen.mobile.android.bbfoundation.bbcourse.util.CourseScheduleUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import fj.F;
import fj.Ord;

import java.util.ArrayList;
import java.util.List;

/**
 * Time group for montly schedule.
 * Interval of MM months and it occurs every dd day of month
 */
public class CourseScheduleTimeMonthGroup extends CourseScheduleTimeGroup implements Parcelable {
    /**
     * A value of zero or less means no specific day, which chooses the day-less sentence when the
     * interval is 1 or less.
     */
    public int dayInMonth;
    /**
     * Constructs CourseScheduleTimeMonthGroup
     * @param dayInMonth day of the month the group occurs on
     */
    public CourseScheduleTimeMonthGroup(int dayInMonth) {
        // Only dayInMonth is set here, so interval keeps whatever the superclass no-argument
        // constructor gives it.
        this.dayInMonth = dayInMonth;
    }

    /**
     * Constructs CourseScheduleTimeMonthGroup
     * @param interval interval for the month group
     * @param dayInMonth day of the month the group occurs on
     */
    public CourseScheduleTimeMonthGroup(int interval, int dayInMonth) {
        super(interval);
        this.dayInMonth = dayInMonth;
    }

    /**
     *
     * @param context context used to resolve the strings
     * @return AxStringResource for the monthly schedule string
     */
    @VisibleForTesting
    public AxStringResource getMonthlyStringResource(Context context) {
        String resource;
        // Three cases: interval ≤ 1 and day ≤ 0 gives the plain monthly string; interval ≤ 1 with
        // a day fills that day into the template; interval > 1 picks the plural form for the
        // interval. For example, interval 3 and day 15 pick the form for quantity 3 with arguments
        // (3, 15). In that last branch dayInMonth is passed even when it is zero.
        if (this.interval <= 1) {
            if (dayInMonth <= 0) {
               resource = context.getResources().getString(R.string.bbfoundation_course_schedule_util_meets_monthly);
            } else {
               resource = context.getResources().getString(R.string.bbfoundation_course_schedule_util_meets_monthly_with_day, dayInMonth);
            }
        } else {
            resource = context.getResources().getQuantityString(R.plurals.bbfoundation_course_schedule_util_meets_interval_months,
                    interval, interval, dayInMonth);
        }

        // The same text serves as both the display string and the accessibility string.
        return AxStringResource.createAxResource(resource, resource);
    }
    public void addDate(Long startTime, Long endTime) {
        if (startTime != null && endTime != null) {
            // A pair with a missing bound is dropped without notice, and monthly times carry no
            // day of week, hence the null.
            this.courseScheduleTimes.add(new CourseScheduleTime(null, startTime, endTime));
        }
    }

    /**
     * Get a list of AxStringResource representing CourseScheduleTimeMonthGroup.
     * @param context Application content
     * @return List of AxStringResource
     */
    @Override
    public List<AxStringResource> getStringResources(final Context context) {
        if (CollectionUtil.isEmpty(courseScheduleTimes)) {
            // Returns null, not an empty list, when there are no times.
            return null;
        }
        List<AxStringResource> resource = new ArrayList<>();
        resource.add(getMonthlyStringResource(context));
        // Null entries are removed and duplicates are dropped by the natural ordering before
        // sorting. Each range becomes a start-to-end string. The list is then reversed, so the
        // fold works from the highest to the lowest entry, and the separator folder decides how
        // each pair is combined.
        AxStringResource mTimeOfDayStringResource = fj.data.List.fromIterator(courseScheduleTimes.iterator()).filter(
                        new F<CourseScheduleTime, Boolean>() {
                            @Override
                            public Boolean f(CourseScheduleTime entry) {
                                return entry != null;
                            }
                        }).nub(Ord.<CourseScheduleTime>comparableOrd())
                .sort(Ord.<CourseScheduleTime>comparableOrd()).map(new F<CourseScheduleTime, AxStringResource>() {
                            @Override
                            public AxStringResource f(CourseScheduleTime timeRange) {
                                return CourseScheduleUtil.getStartToEndTimeResource(context, timeRange);
                            }
                        }).reverse().foldLeft1(CourseScheduleUtil.getStringResourceFolderFunction(context,
                        R.string.bbfoundation_course_schedule_util_time_separator));
        resource.add(mTimeOfDayStringResource);
        return resource;
    }

    @Override
    public String toString() {
        return "CourseScheduleTimeMonthGroup{" +
                "dayInMonth=" + dayInMonth +
                super.toString() + " }";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order dayInMonth, interval, times must match the read order in the Parcel
        // constructor.
        dest.writeInt(this.dayInMonth);
        dest.writeInt(this.interval);
        dest.writeTypedList(this.courseScheduleTimes);
    }

    public CourseScheduleTimeMonthGroup(Parcel in) {
        this.dayInMonth = in.readInt();
        this.interval = in.readInt();
        this.courseScheduleTimes = in.createTypedArrayList(CourseScheduleTime.CREATOR);
    }

    public static final Parcelable.Creator<CourseScheduleTimeMonthGroup> CREATOR = new Parcelable.Creator<CourseScheduleTimeMonthGroup>() {
        @Override
        public CourseScheduleTimeMonthGroup createFromParcel(Parcel source) {
            return new CourseScheduleTimeMonthGroup(source);
        }

        @Override
        public CourseScheduleTimeMonthGroup[] newArray(int size) {
            return new CourseScheduleTimeMonthGroup[size];
        }
    };

    @Override
    public int compareTo(@NonNull CourseScheduleTimeGroup another) {
        if (!(another instanceof CourseScheduleTimeMonthGroup)) {
            // A group of another type falls back to the base comparison.
            return super.compareTo(another);
        }
        CourseScheduleTimeMonthGroup monthGroup = (CourseScheduleTimeMonthGroup)another;
        // Plain subtraction gives the result. Interval 2 against 1 gives 1; with equal intervals,
        // day 10 against 15 gives -5.
        return this.interval != another.interval ? (this.interval - monthGroup.interval) :
                (this.dayInMonth - monthGroup.dayInMonth);
    }

    @Override
    public int type() {
        // Code 2 marks a monthly group; the weekly group returns 1.
        return 2;
    }
}
