package com.melnofen.mobile.android.bbfoundation.bbcourse.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.VisibleForTesting;

import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.ax.AxDateUtil;
import com.melnofen.mobile.android.bbfoundation.ax.AxStringResource;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseSchedule;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseScheduleTime;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseScheduleTimeGroup;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import fj.F;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.Contract;

import unnamed.ResourceFolderFunction;
import unnamed.ResourceFolderPairFunction;

public class CourseScheduleUtil {

    public static final String className = CourseScheduleUtil.class.getName();

    /**
     * Get the resources to display for a CourseSchedule, in form of a string rep. This excludes the course name and
     * term name. That is, only the location and time.
     *
     * @param context never null
     * @param courseSchedule the schedule. If null or empty, return null
     * @return the location followed by the time resources, or null if the schedule has no times or no valid location
     */
    @Nullable
    public static List<AxStringResource> getScheduleResources(Context context, CourseSchedule courseSchedule) {
        // A null schedule yields null rather than an empty list, so callers must check for null
        // before iterating.
        if (courseSchedule == null) {
            return null;
        }
        List<CourseScheduleTimeGroup> courseScheduleTimeGroups = courseSchedule.courseScheduleTimes();
        if (CollectionUtil.isEmpty(courseScheduleTimeGroups)) {
            return null;
        }

        // A schedule with no location, an empty address list or an empty location string is
        // dropped whole, even when it has valid times.
        if (courseSchedule.location() == null
                || CollectionUtil.isEmpty(courseSchedule.location().address())
                || StringUtil.isEmpty(courseSchedule.location().toString())) {
            return null;
        }

        List<AxStringResource> stringResultList = new ArrayList<>();
        // The location always comes first in the result, and the time resources of every group
        // follow it in group order.
        stringResultList.add(AxStringResource.createAxResource(courseSchedule.location().toString()));
        for (CourseScheduleTimeGroup courseScheduleTimeGroup : courseScheduleTimeGroups) {
           List<AxStringResource> scheduleTimeResourceList =  courseScheduleTimeGroup.getStringResources(context);
            // An empty group is logged and skipped, so the result can hold the location alone.
            if(CollectionUtil.isNotEmpty(scheduleTimeResourceList)) {
                stringResultList.addAll(scheduleTimeResourceList);
            }else{
                //This should not be happen!
                Logr.error(className, "The courseScheduleTimeGroup should not convert to empty list!" +
                        courseSchedule.toString());
            }
        }

        return stringResultList;
    }

    /**
     * Check whether the time is invalid, i.e., null or missing the start time or the end time.
     *
     * @param time the course schedule time
     * @return true if the time is invalid
     */
    public static boolean isInvalidTime(@Nullable CourseScheduleTime time) {
        return time == null ||
                time.getStartTimeOfDay() == null ||
                time.getEndTimeOfDay() == null;
    }

    /**
     * Check whether the course schedules has multiple times
     *
     * @param context
     * @param courseSchedule
     * @return true if there are at least two time groups or the first group has multiple times
     */
    @VisibleForTesting
    public static boolean hasMultipleTimes(Context context, CourseSchedule courseSchedule) {
        // Guards the get(0) below; an empty or null time list counts as a single time.
        if(CollectionUtil.isEmpty(courseSchedule.courseScheduleTimes())){
            //should not happen, but return false
            return false;
        }
        // Two or more groups count as multiple times without asking the groups; with exactly one
        // group, that group decides.
        return courseSchedule.courseScheduleTimes().size() >= 2
                || courseSchedule.courseScheduleTimes().get(0).isMultipleTimes(context);
    }

    /**
     * Get the summary of course schedules list that is more than one.
     *
     * In the case of multiple times at a single location, display the multiple times string resource.
     * In the case of multiple schedules, display the multiple locations string resource.
     * Otherwise, return null.
     *
     * @param context
     * @param courseScheduleList
     * @return the list or null, if no qualified case.
     */
    @Nullable
    @VisibleForTesting
    public static List<AxStringResource> getScheduleSummaryResources(Context context, List<CourseSchedule> courseScheduleList) {
        if (CollectionUtil.isEmpty(courseScheduleList)) {
            return null;
        }

        // With two or more schedules the locations and times are not read at all; only the fixed
        // multiple-locations string is returned.
        if(courseScheduleList.size() >= 2){
            //For multiple locations, we manually get the string
            List<AxStringResource> result = new ArrayList<>();
            result.add(AxStringResource.createAxResource(
                    context.getString(R.string.bbfoundation_course_schedule_util_multiple_locations)));
            return result;
        }

        //Else, we check whether we have multiple times at only one location
        if(hasMultipleTimes(context, courseScheduleList.get(0))){
            //We need to display location and times
            List<AxStringResource> result = new ArrayList<>();
            // As in getScheduleResources, a single schedule with multiple times and no location
            // yields null.
            if (courseScheduleList.get(0).location() == null) {
                return null;
            }
            result.add(AxStringResource.createAxResource(courseScheduleList.get(0).location().toString()));
            result.add(AxStringResource.createAxResource(context.getString(R.string.bbfoundation_course_schedule_util_multiple_times)));
            return result;
        }

        //If reach here, schedule is normal, with only one time and one location.
        return null;
    }

    /**
     * A util that converts a list of course schedule to a string.
     *
     * For multiple times, if do summary, then only location and schedules will display.
     *
     * Note, since CourseSchedule has multiple times and multiple locations.
     * If summarize the course schedules, then should check whether has multiple times & right now
     * we return location + multiple times (doesn't contain date), or
     * contain multiple locations
     *
     * @param context Context instance.
     * @param courseScheduleList The course schedule list.
     * @param needSummarize Whether we should summarize the output. If yes, then multiple schedule lists will return a
     *                      description, instead of each schedule per line.
     * @return The course schedule text in a list. Return null if the context is null or the course schedule list
     * is empty.
     */
    public static List<AxStringResource> generateCourseScheduleTimeText(Context context,
                                     List<CourseSchedule> courseScheduleList, boolean needSummarize) {
        // A null context yields null, not an empty list.
        if(context == null){
            return null;
        }

        if(CollectionUtil.isEmpty(courseScheduleList)){
            //Don't need schedule.
            return null;
        }

        List<AxStringResource> stringResultList;

        if(needSummarize) {
            //Check whether the result can be summarized
            stringResultList = getScheduleSummaryResources(context, courseScheduleList);
            // A non-empty summary is returned as it is, and neither the schedule details nor the
            // location checks are applied.
            if (! CollectionUtil.isEmpty(stringResultList)) {
                return stringResultList;
            }
            //If summary is empty, then render only the first schedule

            CourseSchedule courseSchedule = courseScheduleList.get(0);

            List<CourseScheduleTimeGroup> courseScheduleTimeGroups = courseSchedule.courseScheduleTimes();
            // Reaching here means one schedule that hasMultipleTimes judged single, so exactly one
            // time group is expected; anything else is logged and yields null.
            if (CollectionUtil.isNotEmpty(courseScheduleTimeGroups)
                    && courseScheduleTimeGroups.size() == 1){
                // This can still be null when the schedule's location is missing or empty.
                stringResultList = getScheduleResources(context, courseSchedule);
                return stringResultList;
            }else{
                Logr.error(className, "Should not be here, The courseScheduleTimeGroups's size is " +
                CollectionUtil.size(courseScheduleTimeGroups));
                return null;
            }
        }



        /*

        NOTE: with multiple schedules (like with different locations), etc, we still render the schedule list,
        Even if they are multiple times each.

         */
        stringResultList = new ArrayList<>();
        // Unlike the summary path, schedules that cannot be rendered are skipped rather than
        // failing the whole list, so the result may be empty but never null.
        for(CourseSchedule courseSchedule : courseScheduleList){
            List<AxStringResource> scheduleResourceList = getScheduleResources(context, courseSchedule);
            if(CollectionUtil.isEmpty(scheduleResourceList)){
                //Skip this schedule and log the error.
                Logr.error(className, "The course schedule cant not convert "
                        + "to list of string resource : "  + "CourseSchedule : " + courseSchedule.toString());
                continue;
            }
            stringResultList.addAll(scheduleResourceList);
        }
        return stringResultList;
    }

    /**
     * Generate the text from Course Schedule Time in this format:
     *
     * If the day of week is not null, <day><duration>
     * otherwise, just <duration>
     *
     * @param context
     * @param time Course schedule time
     * @return time text or null if course schedule time is invalid
     */
    @Contract("_,null -> null")
    public static AxStringResource getStartToEndTimeResource(Context context, @Nullable CourseScheduleTime time) {

        // Reading the start and end below is only valid after this check, since they are boxed
        // values that may be null.
        if (isInvalidTime(time)) {
            return null;
        }

        // The time-of-day values are passed to new Date as epoch milliseconds, so their meaning
        // depends on how they were stored.
        String startTime = DateFormatUtil.shortTimeStringFromDate(
                new Date(time.getStartTimeOfDay()));
        String endTime = DateFormatUtil.shortTimeStringFromDate(
                new Date(time.getEndTimeOfDay()));
        String timeFormat = context.getResources().getString(R.string.bbfoundation_course_schedule_util_time);
        String axTimeFormat = context.getResources().getString(R.string.bbfoundation_course_schedule_util_time_ax);
        // The display text and the accessibility text use separate format strings, each filled
        // with the same start and end times.
        AxStringResource duration = AxStringResource.createAxResource(String.format(timeFormat, startTime, endTime),
                String.format(axTimeFormat, startTime, endTime));

        if (time.getDayOfWeek() == null) {
            //No day of week
            return duration;
        }else{

            // Calendar.SUNDAY is passed as the base day for the day-of-week value.
            AxStringResource dayOfWeek = AxDateUtil.getWeekDay(time.getDayOfWeek(),
                    Calendar.SUNDAY, context);

            // The display text and the accessibility text are built with the same format and the
            // same display strings, so the spoken form reuses the display text of the day and
            // duration.
            return AxStringResource.createAxResource(context.getString(
                    R.string.bbfoundation_course_schedule_util_weekday_time, dayOfWeek.getDisplayString(),
                    duration.getDisplayString()),
                    context.getString(R.string.bbfoundation_course_schedule_util_weekday_time, dayOfWeek.getDisplayString(),
                            duration.getDisplayString()));
        }
    }

    /**
     * Returns a curried function: the first resource yields a second function for the next one,
     * which joins the display texts through format1 and the accessibility texts through format2.
     */
    @NonNull
    public static F<AxStringResource, F<AxStringResource, AxStringResource>> getStringResourceFolderFunction
            (final Context context, final @StringRes int format1
                    , final @StringRes int format2) {

        return new F<AxStringResource, F<AxStringResource, AxStringResource>>() {
            @Override
            public F<AxStringResource, AxStringResource> f(AxStringResource stringResource) {
                return new ResourceFolderPairFunction(context, format1, format2, stringResource);
            }
        };
    }
    /**
     * Single-format form of the folding function; apart from using one format, it has the same
     * curried shape as the version above.
     */
    public static F<AxStringResource, F<AxStringResource, AxStringResource>> getStringResourceFolderFunction
            (final Context context, final @StringRes int format1) {

            return new F<AxStringResource, F<AxStringResource, AxStringResource>>() {
             @Override
             public F<AxStringResource, AxStringResource> f(AxStringResource schedule){
                 return new ResourceFolderFunction(context, format1, schedule);
             }
            };
    }
}
