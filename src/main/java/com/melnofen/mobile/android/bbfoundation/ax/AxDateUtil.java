package com.melnofen.mobile.android.bbfoundation.ax;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseScheduleTime;
import com.melnofen.mobile.android.bbfoundation.util.DateUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AxDateUtil {

    @Retention(RetentionPolicy.SOURCE)
    public @interface DATETIME_FORMAT_TYPE { }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DAY_TYPE { }

    public static final int DATETIME_FORMAT_TINY = 1;
    public static final int DATETIME_FORMAT_SHORT = 2;
    public static final int DATETIME_FORMAT_MEDIUM = 3;
    public static final int DATETIME_FORMAT_MEDIUM_LONG = 4;
    public static final int DATETIME_FORMAT_LONG = 5;

    public static Map<Integer, Integer> tinyWeekdayResIds;

    static {
        // Maps Calendar day constants (1 for Sunday through 7 for Saturday) to the tiny weekday
        // string resources used by DATETIME_FORMAT_TINY.
        tinyWeekdayResIds = new HashMap<>(7);
        tinyWeekdayResIds.put(Calendar.SUNDAY, R.string.bbfoundation_date_util_calendar_tiny_sunday);
        tinyWeekdayResIds.put(Calendar.MONDAY, R.string.bbfoundation_date_util_calendar_tiny_monday);
        tinyWeekdayResIds.put(Calendar.TUESDAY, R.string.bbfoundation_date_util_calendar_tiny_tuesday);
        tinyWeekdayResIds.put(Calendar.WEDNESDAY, R.string.bbfoundation_date_util_calendar_tiny_wednesday);
        tinyWeekdayResIds.put(Calendar.THURSDAY, R.string.bbfoundation_date_util_calendar_tiny_thursday);
        tinyWeekdayResIds.put(Calendar.FRIDAY, R.string.bbfoundation_date_util_calendar_tiny_friday);
        tinyWeekdayResIds.put(Calendar.SATURDAY, R.string.bbfoundation_date_util_calendar_tiny_saturday);
    }

    /**
     * Convert the Enum day of option to the calendar value.
     * @param dayOfWeek The day Of the week.
     * @return The calendar day of week.
     */
    public static int getCalendarDayValue(CourseScheduleTime.DayOfWeek dayOfWeek) {
        // A null dayOfWeek makes this switch throw a NullPointerException. The default branch is
        // reached only by enum constants added later.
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
     * Generate the date string according to the date and return it with the accessibility text through the
     * AxStringResource object.
     * @param date The Date used to generate the String
     * @param dateFormat The format wanted by the user, one of the DATETIME_FORMAT constants
     * @param context The context used to get the resources
     * @return The AxStringResource holding the display string and the accessibility string
     */
    public static AxStringResource getDate(Date date, @DATETIME_FORMAT_TYPE int dateFormat, Context context) {
        return getDate(date.getTime(), dateFormat, context);
    }


    /**
     * Generate the weekday string according to the day return the accessibility text through the AxStringResource object
     * @param dayOfWeek The weekday used to generate the String
     * @param dateFormat The format wanted by the user, one of the DATETIME_FORMAT constants
     * @param context The application context used to get the resource.
     * @return The AxStringResource holding the display string and the accessibility string
     */
    public static @NonNull AxStringResource getWeekDay(CourseScheduleTime.DayOfWeek dayOfWeek, @DATETIME_FORMAT_TYPE int dateFormat,
                                                       @NonNull Context context) {
        return getWeekDay(getCalendarDayValue(dayOfWeek), dateFormat, context);
    }


    /**
     * Generate the weekday string according to the day return the accessibility text through the AxStringResource object
     * @param day The day of the week
     * @param dateFormat The format wanted by the user, one of the DATETIME_FORMAT constants
     * @param context The application context used to get the resource.
     * @return The AxStringResource holding the display string and the accessibility string
     */
    public static @NonNull AxStringResource getWeekDay(@DAY_TYPE int day, @DATETIME_FORMAT_TYPE int dateFormat,
                                                       @NonNull Context context) {
        String displayString = null;
        // The accessibility text is always the full weekday name, whatever the display format. The
        // arrays from DateFormatSymbols are indexed by Calendar day constants, so day must be
        // between 1 and 7; for example, 8 is out of range.
        String axString = DateFormatSymbols.getInstance().getWeekdays()[day];
        // A format outside the DATETIME_FORMAT constants leaves displayString null, which
        // createAxResource only logs.
        switch (dateFormat) {
            case DATETIME_FORMAT_TINY:
                    // Tiny names come from app resources because the platform has no tiny weekday
                    // form. A day with no key in the map makes get return null, and unboxing it
                    // throws.
                    displayString = context.getResources().getString(tinyWeekdayResIds.get(day));
                break;
            case DATETIME_FORMAT_SHORT:
                    displayString = DateFormatSymbols.getInstance().getShortWeekdays()[day];
                break;
            case DATETIME_FORMAT_MEDIUM:
            case DATETIME_FORMAT_MEDIUM_LONG:
            case DATETIME_FORMAT_LONG:
                    displayString = DateFormatSymbols.getInstance().getWeekdays()[day];
                break;
        }
        return AxStringResource.createAxResource(displayString, axString);
    }


    /**
     * Generate the date string according to the milliseconds return the accessibility text through the AxStringResource object
     * @param milliseconds The long representation of the milliseconds.
     * @param dateFormat The format wanted by the user, one of the DATETIME_FORMAT constants
     * @param context The application context used to get the resource.
     * @return The AxStringResource holding the display string and the accessibility string
     */
    public static AxStringResource getDate(long milliseconds, @DATETIME_FORMAT_TYPE int dateFormat, Context context) {
        return getDate(milliseconds, dateFormat, DateUtil.DateType.YEAR_MONTH_DAY, context);
    }


    /**
     * Generate the date string according to the milliseconds return the accessibility text through the AxStringResource object
     * @param milliseconds The long representation of the milliseconds.
     * @param dateFormat The format wanted by the user, one of the DATETIME_FORMAT constants
     * @param dateType The dateType which to indicate what type of date will be used.
     * @param context The application context used to get the resource.
     * @return The AxStringResource holding the display string and the accessibility string
     */
    public static AxStringResource getDate(long milliseconds, @DATETIME_FORMAT_TYPE int dateFormat, DateUtil.DateType dateType,  Context context) {
        String displayString = null;
        String axString = null;
        // The shorter formats pair their display text with the medium-long YEAR_MONTH_DAY text, so
        // screen readers hear a full date. Only MEDIUM_LONG honours dateType. An unknown format
        // returns a resource with both strings null.
        switch (dateFormat) {
            case AxDateUtil.DATETIME_FORMAT_TINY:
                displayString = DateUtil.getTinyDate(milliseconds);
                // The accessibility text ignores dateType on purpose, so it always reads year,
                // month and day.
                axString = DateUtil.getMediumLongDate(milliseconds, context, DateUtil.DateType.YEAR_MONTH_DAY);
                break;
            case AxDateUtil.DATETIME_FORMAT_SHORT:
                displayString = DateUtil.getShortDate(milliseconds, context);
                axString = DateUtil.getMediumLongDate(milliseconds, context, DateUtil.DateType.YEAR_MONTH_DAY);
                break;
            case AxDateUtil.DATETIME_FORMAT_MEDIUM:
                displayString = DateUtil.getMediumDate(milliseconds, context);
                axString = DateUtil.getMediumLongDate(milliseconds, context, DateUtil.DateType.YEAR_MONTH_DAY);
                break;
            case AxDateUtil.DATETIME_FORMAT_MEDIUM_LONG:
                displayString = DateUtil.getMediumLongDate(milliseconds, context, dateType);
                axString = displayString;
                break;
            case AxDateUtil.DATETIME_FORMAT_LONG:
                displayString = DateUtil.getLongDate(milliseconds, context);
                axString = displayString;
                break;
        }
        return AxStringResource.createAxResource(displayString, axString);
    }

}
