/*
 * Turns weekly meeting times, each a weekday with a start and end, into display and accessibility
 * strings. getDayGroupResources runs a fixed pipeline: mapTimesToDays collects the days that share
 * an identical time range; groupTimesByDays flips that so each distinct list of days gets its
 * formatted times; sortByDayResource keys those groups by day label in a TreeMap;
 * buildGroupResources joins each label with its times. getStringResources puts a weekly or
 * every-N-weeks sentence in front. The object is written to a Parcel and compared by interval
 * only.
 */
package com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.VisibleForTesting;

import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.ax.AxDateUtil;
import com.melnofen.mobile.android.bbfoundation.ax.AxStringResource;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;

import fj.Equal;
import fj.F;
import fj.Ord;
import fj.Ordering;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import unnamed.DayOfWeekOrdering;
import unnamed.StartTimeOrdering;
import unnamed.TimeRangeFolder;
import unnamed.TimeToDayOfWeekFunction;
import unnamed.WeekdayFolder;

/**
 * Time group for weekly schedule.
 * Interval of MM weeks, occurring on ddddddd day of week
 */
public class CourseScheduleTimeWeekGroup extends CourseScheduleTimeGroup implements Parcelable {

    /**
     * Leaves interval to the superclass no-argument constructor.
     */
    public CourseScheduleTimeWeekGroup() {}

    /**
     * Constructs CourseScheduleTimeWeekGroup
     * @param interval interval for the week group
     */
    public CourseScheduleTimeWeekGroup(int interval) {
        super(interval);
    }

    /**
     * Add a day and start/end times into the time group
     * @param dayOfWeek CourseScheduleTime.DayOfWeek
     * @param startTimeOfDay start time of the day
     * @param endTimeOfDay end time of the day
     */
    public void addDate(CourseScheduleTime.DayOfWeek dayOfWeek, Long startTimeOfDay,
                        Long endTimeOfDay) {
        // An entry missing its day or either time bound is dropped without notice.
        if (startTimeOfDay != null && endTimeOfDay != null && dayOfWeek != null) {
            this.courseScheduleTimes.add(new CourseScheduleTime(dayOfWeek, startTimeOfDay,
                    endTimeOfDay));
        }
    }

    @VisibleForTesting
    public TreeMap<AxStringResource, List<AxStringResource>> sortByDayResource(final Context context,
                                                                               Map<List<CourseScheduleTime.DayOfWeek>, List<AxStringResource>>
                                                                                       groupedTimes) {
        // The TreeMap sorts by the AxStringResource key. Two day lists that render to equal labels
        // collapse into one entry, and the later put replaces the earlier value.
        final TreeMap<AxStringResource, List<AxStringResource>> map = new TreeMap<>();
        for (Map.Entry<List<CourseScheduleTime.DayOfWeek>, List<AxStringResource>> entry : groupedTimes.entrySet()) {
            map.put(getDaysResource(entry.getKey(), context), entry.getValue());
        }
        return map;
    }

    @NonNull
    public final List<AxStringResource> buildGroupResources(final Context context,
                                                              TreeMap<AxStringResource,
                                                                      List<AxStringResource>> sortedGroupByDays) {
        List<AxStringResource> dayGroupResources = new ArrayList<>();
        // The loop walks the map in key order, so the output follows the sorted day labels.
        for (Map.Entry<AxStringResource, List<AxStringResource>> entry : sortedGroupByDays.entrySet()) {
            AxStringResource dayResource = entry.getKey();
            AxStringResource timeResource = getGroupResource(context, dayResource, entry.getValue());
            dayGroupResources.add(timeResource);
        }
        return dayGroupResources;
    }
    public final AxStringResource getGroupResource(final Context context,AxStringResource dayResource,
                                                     List<AxStringResource> timeResources) {
        // Nulls are filtered out, then foldLeft1 merges the times pair by pair through
        // TimeRangeFolder. It has no seed, so at least one non-null time is needed.
        AxStringResource mTimeOfDayStringResource = fj.data.List.fromIterator(timeResources.iterator())
                .filter(new F<AxStringResource, Boolean>() {
                    @Override
                    public Boolean f(AxStringResource entry) {
                        return entry != null;
                    }
                }).foldLeft1(new F<AxStringResource, F<AxStringResource, AxStringResource>>() {
                    @Override
                    public F<AxStringResource, AxStringResource> f(final AxStringResource s1) {
                        return new TimeRangeFolder(context, s1);
                    }
                });

        // The display template and the accessibility template are filled separately, each from the
        // matching half of the day and time resources.
        String mFormatedString = context.getResources().getString(R.string.bbfoundation_course_schedule_util_weekday_time,
                dayResource.getDisplayString(),
                mTimeOfDayStringResource.getDisplayString());
        String mAxString = context.getResources().getString(R.string.bbfoundation_course_schedule_util_weekday_time_ax,
                dayResource.getAxString(),
                mTimeOfDayStringResource.getAxString());
        return AxStringResource.createAxResource(mFormatedString, mAxString);
    }

    /**
     * Get a list of AxStringResource representing CourseScheduleTimeWeekGroup.
     * @param context Application content
     * @return List of AxStringResource
     */
    @Override
    public List<AxStringResource> getStringResources(Context context) {
        if (courseScheduleTimes == null) {
            // An empty, non-null list passes this check, but it yields no day groups, so the
            // method still returns null below.
            return null;
        }
        List<AxStringResource> resource = null;
        List<AxStringResource> dayAndTimeResources = getDayGroupResources(context);
        if (CollectionUtil.isNotEmpty(dayAndTimeResources)) {
            resource = new ArrayList<>();
            AxStringResource week = getWeeklyResource(context);
            // getWeeklyResource is null only when the string lookup gave null; in that case the
            // day lines are returned without a heading.
            if (week != null) {
                resource.add(week);
            }
            resource.addAll(dayAndTimeResources);
        }
        return resource;
    }

    @VisibleForTesting
    public AxStringResource getWeeklyResource(Context context) {
        String resource = null;
        // Any interval of 1 or less, including 0 or negative values, reads as weekly. Interval 2
        // picks the plural form for 2 with argument 2.
        if (this.interval <= 1) {
            resource = context.getString(R.string.bbfoundation_course_schedule_util_meets_weekly);
        } else {
            resource = context.getResources().getQuantityString(R.plurals.bbfoundation_course_schedule_util_meets_interval_weeks,
                    interval, interval);
        }
        return resource == null ? null : AxStringResource.createAxResource(resource, resource);
    }

    /**
     * Get AxStringResource for the week day
     * @param context Application content
     * @param dayOfWeek CourseScheduleTime.DayOfWeek
     */
    @VisibleForTesting
    public static AxStringResource getWeekDayResource(Context context, CourseScheduleTime.DayOfWeek dayOfWeek) {
        return AxDateUtil.getWeekDay(dayOfWeek, 1, context);
    }

    /**
     * Get AxStringResource for week days representing time schedule
     * @param dayOfWeeks CourseScheduleTime.DayOfWeek list
     * @param context Application content
     * @return AxStringResource
     */
    @VisibleForTesting
    public static AxStringResource getDaysResource(List<CourseScheduleTime.DayOfWeek> dayOfWeeks, final Context context) {
        // An empty or null day list has no label and returns null.
        if (CollectionUtil.isEmpty(dayOfWeeks)) {
            return null;
        }
        AxStringResource reducedResource;
        // sortedWeekDays is only de-duplicated here; it is sorted only in the last branch below.
        fj.data.List<CourseScheduleTime.DayOfWeek> sortedWeekDays = fj.data.List.fromIterator(dayOfWeeks.iterator())
                .nub();

        // Define comparators on CourseScheduleTime.DayOfWeek
        final Ord<CourseScheduleTime.DayOfWeek> sortOrd = Ord.ord(new F<CourseScheduleTime.DayOfWeek, F<CourseScheduleTime.DayOfWeek, Ordering>>() {
            public F<CourseScheduleTime.DayOfWeek, Ordering> f(CourseScheduleTime.DayOfWeek targetDay) {
                return new DayOfWeekOrdering(this, targetDay);
            }
        });
        // Reduce the week day format if possible
        if (sortedWeekDays.isSingle()) {
            reducedResource = getWeekDayResource(context, sortedWeekDays.last());
        } else if (isConsecutiveDays(dayOfWeeks) && sortedWeekDays.length() >= 3) {
            CourseScheduleTime.DayOfWeek lastWeekDay = sortedWeekDays.maximum(sortOrd);
            CourseScheduleTime.DayOfWeek firstWeekDay = sortedWeekDays.minimum(sortOrd);
            AxStringResource lastWeekDayResource = AxDateUtil.getWeekDay(lastWeekDay,
                    1, context);
            AxStringResource firstWeekDayResource = AxDateUtil.getWeekDay(firstWeekDay,
                    1, context);
            String dayDisplay = context.getString(R.string.bbfoundation_course_schedule_util_weekday_consecutive,
                    firstWeekDayResource.getDisplayString(), lastWeekDayResource.getDisplayString());
            String dayAx = context.getString(R.string.bbfoundation_course_schedule_util_weekday_consecutive_ax,
                    firstWeekDayResource.getAxString(), lastWeekDayResource.getAxString());
            reducedResource = AxStringResource.createAxResource(dayDisplay, dayAx);
        } else {
            // Otherwise the days are sorted by sortOrd, each is named, and WeekdayFolder combines
            // the names pair by pair.
            reducedResource = sortedWeekDays.sort(sortOrd).map(new F<CourseScheduleTime.DayOfWeek, AxStringResource>() {
                @Override
                public AxStringResource f(CourseScheduleTime.DayOfWeek dayOfWeek) {
                    return getDayOfWeekResource(context, dayOfWeek);
                }
            }).foldLeft1(new F<AxStringResource, F<AxStringResource, AxStringResource>>() {
                @Override
                public F<AxStringResource, AxStringResource> f(final AxStringResource d1) {
                    return new WeekdayFolder(context, d1);
                }
            });
        }
        return reducedResource;
    }

    // Return the resource of a week day
    public static AxStringResource getDayOfWeekResource(Context context, CourseScheduleTime.DayOfWeek dayOfWeek) {
        return getWeekDayResource(context, dayOfWeek);
    }

    @VisibleForTesting
    public static boolean isConsecutiveDays(List<CourseScheduleTime.DayOfWeek> dayOfWeeks) {

        if (CollectionUtil.isEmpty(dayOfWeeks)) {
            // Empty input counts as consecutive.
            return true;
        }
        // Nulls are dropped, each day becomes its numeric weekday value, and the values are
        // de-duplicated and sorted ascending, so duplicates in the input do not break a run.
        List<Integer> sortedWeekdayValue  = fj.data.List.fromIterator(dayOfWeeks.iterator()).filter(new F<CourseScheduleTime.DayOfWeek, Boolean>() {
            @Override
            public Boolean f(CourseScheduleTime.DayOfWeek dayOfWeek) {
                return dayOfWeek != null;
            }
        }).map(new F<CourseScheduleTime.DayOfWeek, Integer>() {
            @Override
            public Integer f(CourseScheduleTime.DayOfWeek dayOfWeek) {
                return CourseScheduleTime.getWeekdayValue(dayOfWeek);
            }
        }).nub(Equal.intEqual).sort(Ord.intOrd).toJavaList();
        if (CollectionUtil.isEmpty(sortedWeekdayValue) || sortedWeekdayValue.size() == 1) {
            return true;
        }
        // Each later value must be exactly one more than the one before it. Values 1,2,3 return
        // true; 1,2,4 fail at the third value. Because only numeric steps count, a run that wraps
        // from the largest value back to the smallest reports false.
        int currentValue = sortedWeekdayValue.get(0);
        for (int i = 1; i < sortedWeekdayValue.size(); i++) {
            currentValue++;
            if (currentValue != sortedWeekdayValue.get(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isMultipleTimes(Context context) {
        // No times means a single-line schedule; otherwise more than one day group counts as
        // multiple.
        if (CollectionUtil.isEmpty(courseScheduleTimes)) {
            return false;
        }
        return CollectionUtil.size(getDayGroupResources(context)) > 1;
    }

    @Nullable
    @VisibleForTesting
    public List<AxStringResource> getDayGroupResources(Context context) {
        // Each step consumes the output of the one before it, so the order cannot change.
        Map<CourseScheduleTime, List<CourseScheduleTime.DayOfWeek>> timeWithDays = mapTimesToDays(context);
        HashMap<List<CourseScheduleTime.DayOfWeek>, List<AxStringResource>> timeGroupedByDays = groupTimesByDays(timeWithDays, context);
        TreeMap<AxStringResource, List<AxStringResource>> sortedGroupByDays = sortByDayResource(context, timeGroupedByDays);
        List<AxStringResource> dayGroupResources =  buildGroupResources(context, sortedGroupByDays);
        // An empty result is turned into null for callers.
        return CollectionUtil.isEmpty(dayGroupResources) ? null : dayGroupResources;
    }

    // Groups course time by the days of week with i.e. { [MON, SAT] : [11:00PM-12:00PM, 2:00AM-12:00AM] ,
    // [TUE]: [8:00AM-8:10AM, 6:10AM-6:40AM] }
    // Each entry of the map is a group unit for the end result
    @VisibleForTesting
    public HashMap<List<CourseScheduleTime.DayOfWeek>, List<AxStringResource>> groupTimesByDays(
            Map<CourseScheduleTime, List<CourseScheduleTime.DayOfWeek>> timeWithDays,
            final Context context) {
        // Start grouping days with the same start and end time, i.e [MON, WED] : [8:00AM-8:10AM]
        HashMap<List<CourseScheduleTime.DayOfWeek>, List<CourseScheduleTime>> timeStampByDays = new HashMap<>();
        // Day lists are HashMap keys, so they match by List.equals, which depends on order. [MON,
        // WED] and [WED, MON] would be separate groups, and their order comes from the sorted
        // times in mapTimesToDays.
        for (Map.Entry<CourseScheduleTime, List<CourseScheduleTime.DayOfWeek>> entry : timeWithDays.entrySet()) {
            List<CourseScheduleTime.DayOfWeek> key = entry.getValue();
            List<CourseScheduleTime> values = timeStampByDays.get(key);
            if (values == null) {
                values = new ArrayList<>();
                timeStampByDays.put(key, values);
            }
            values.add(entry.getKey());
        }

        // Unwrap the resources
        final HashMap<List<CourseScheduleTime.DayOfWeek>, List<AxStringResource>> mapResourceByDays = new HashMap<>();
        for (Map.Entry<List<CourseScheduleTime.DayOfWeek>, List<CourseScheduleTime>> entry : timeStampByDays.entrySet()) {

            // Times are sorted ascending and then reversed, so each group's strings run from the
            // highest to the lowest natural order.
            List<AxStringResource> timeResources = fj.data.List.fromIterator(entry.getValue().iterator())
                    .sort(Ord.<CourseScheduleTime>comparableOrd()).reverse()
                            .map(new F<CourseScheduleTime, AxStringResource>() {
                        @Override
                        public AxStringResource f(CourseScheduleTime entry) {
                            return formatTimeRange(entry, R.string.bbfoundation_course_schedule_util_time,
                                    R.string.bbfoundation_course_schedule_util_time_ax, context);
                        }
                    }).toJavaList();
            mapResourceByDays.put(entry.getKey(), timeResources);
        }
        return mapResourceByDays;
    }

    // Map schedule time to a list of days. i.e. {[8:00-8:10]: [MON, TUE], [7:10-7:40]:[SAT]}
    @VisibleForTesting
    public Map<CourseScheduleTime, List<CourseScheduleTime.DayOfWeek>> mapTimesToDays(final Context context) {

        // Sort the course times so that the order is Mon-Sun
        fj.data.List<CourseScheduleTime> sortedTimes  = fj.data.List.fromIterator(this.courseScheduleTimes.iterator())
                .filter(new F<CourseScheduleTime, Boolean>() {
                    @Override
                    public Boolean f(CourseScheduleTime scheduleTime) {
                        return scheduleTime != null;
                    }
                }).nub(Ord.ord(new F<CourseScheduleTime, F<CourseScheduleTime, Ordering>>() {
                    @Override
                    public F<CourseScheduleTime, Ordering> f(CourseScheduleTime targetTime) {
                        return new StartTimeOrdering(this, targetTime);
                    }
                })).sort(Ord.<CourseScheduleTime>comparableOrd());

        // group course times that has same start to end times
        // i.e. {[8:00-8:10]: [Course, Course, Course], [7:10-7:40]:[Course]}
        fj.data.TreeMap<CourseScheduleTime, fj.data.List<CourseScheduleTime>> successiveTimge = sortedTimes.groupBy(new F() {
            @Override
            public Object f(Object o) {
                return o;
            }
        }, Ord.<CourseScheduleTime>comparableOrd());

        // map days based on group
        // i.e. {[8:00-8:10]: [MON, TUE], [7:10-7:40]:[SAT]}
        Map<CourseScheduleTime, List<CourseScheduleTime.DayOfWeek>> timesWithCourseSchedule = successiveTimge.map(new F<fj.data.List<CourseScheduleTime>, List<CourseScheduleTime.DayOfWeek>>() {
            @Override
            public List<CourseScheduleTime.DayOfWeek> f(fj.data.List<CourseScheduleTime> entry) {
                fj.data.List<CourseScheduleTime> courses = entry;
                return courses.map(new TimeToDayOfWeekFunction(this)).toJavaList();
            }
        }).toMutableMap();
        return timesWithCourseSchedule;
    }

    @NonNull
    public final AxStringResource formatTimeRange(CourseScheduleTime courseScheduleTime, @StringRes int format,
                                             @StringRes int ax, Context context) {
        // The start and end of day are treated as millisecond values for Date and formatted as
        // short times before both templates are filled.
        Date startDate = new Date(courseScheduleTime.getStartTimeOfDay());
        Date endDate = new Date(courseScheduleTime.getEndTimeOfDay());
        String start = DateFormatUtil.shortTimeStringFromDate(startDate);
        String end = DateFormatUtil.shortTimeStringFromDate(endDate);
        String mTimeOfDayStringResource = context.getString(format, start, end);
        String mTimeOfDayAxString = context.getString(ax, start, end);
        return AxStringResource.createAxResource(mTimeOfDayStringResource, mTimeOfDayAxString);
    }

    @Override
    public String toString() {
        return "CourseScheduleTimeWeekGroup{ " + super.toString() + " }";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unlike the monthly group there is no day field, so only interval and then the times are
        // written, in the order the Parcel constructor reads them.
        dest.writeInt(this.interval);
        dest.writeTypedList(this.courseScheduleTimes);
    }

    public CourseScheduleTimeWeekGroup(Parcel in) {
        this.interval = in.readInt();
        this.courseScheduleTimes = in.createTypedArrayList(CourseScheduleTime.CREATOR);
    }

    public static final Parcelable.Creator<CourseScheduleTimeWeekGroup> CREATOR = new Parcelable.Creator<CourseScheduleTimeWeekGroup>() {
        @Override
        public CourseScheduleTimeWeekGroup createFromParcel(Parcel source) {
            return new CourseScheduleTimeWeekGroup(source);
        }

        @Override
        public CourseScheduleTimeWeekGroup[] newArray(int size) {
            return new CourseScheduleTimeWeekGroup[size];
        }
    };

    @Override
    public int compareTo(@NonNull CourseScheduleTimeGroup another) {
        if (!(another instanceof CourseScheduleTimeWeekGroup)) {
            return super.compareTo(another);
        }
        // Plain subtraction gives the result: interval 3 against 1 gives 2, and equal intervals
        // compare as 0 whatever their times.
        return this.interval - another.interval;
    }

    @Override
    public int type() {
        // Code 1 marks a weekly group; the monthly group returns 2.
        return 1;
    }


}
