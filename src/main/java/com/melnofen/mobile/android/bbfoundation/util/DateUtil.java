/*
 * Static helpers for calendar-day arithmetic and for locale-aware date and time text, built on
 * Calendar.getInstance() and therefore on the device's default time zone and locale.
 * getDateCalendar turns epoch milliseconds into a Calendar, getMiddleDateMills truncates that to
 * local midnight, getWeekStartDate combines both, and isSameWeek compares two such week starts.
 * The formatting methods either pass a flag set chosen by DateType to Android's
 * DateUtils.formatDateTime or use java.text formatters. Only constants are kept between calls, so
 * results follow the current default zone, locale and, for isToday, the system clock.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import android.content.Context;
import android.text.format.DateUtils;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtil {
    /**
     * Each length is fixed, so DAY_IN_MILLIS is always 86,400,000 even across daylight-saving
     * days; the day-difference methods below round their quotients for that reason.
     */
    public final static long SECOND_IN_MILLIS = TimeUnit.SECONDS.toMillis(1);
    public final static long MINUTE_IN_MILLIS = TimeUnit.MINUTES.toMillis(1);
    public final static long HOUR_IN_MILLIS = TimeUnit.HOURS.toMillis(1);
    public final static long DAY_IN_MILLIS = TimeUnit.DAYS.toMillis(1);
    public static final long WEEK_IN_MILLIS = TimeUnit.DAYS.toMillis(7);
    public static final long FOUR_WEEK_IN_MILLIS = WEEK_IN_MILLIS * 4;

    public static final int DAYS_OF_WEEK = 7;

    /**
     * Left-pads with '0' until the digits reach length, and appends longer values in full: length
     * 2 with value 5 gives "05", with value 123 gives "123".
     */
    public static void appendZeroPadded(StringBuilder stringBuilder, int length, int value) {
        String digits = Integer.toString(value);
        for (int len = digits.length(); len < length; len++) {
            stringBuilder.append('0');
        }
        stringBuilder.append(digits);
    }

    /**
     * Returns the Calendar constant of the day before the locale's first day of week, i.e. the
     * week's last day. Sunday (1) is special-cased to Saturday (7) because 1 - 1 would give 0,
     * which is not a day constant; a Monday-first locale gives 2 - 1 = Sunday.
     */
    public static int getFirstDayOfWeekIndex() {
        int day = Calendar.getInstance().getFirstDayOfWeek();

        //Return saturday as last day of week
        if(day == Calendar.SUNDAY) {
            day = Calendar.SATURDAY;
        } else {
            day--;
        }

        return day;
    }

    /**
     * Returns 0 after logging if either argument is null. Each calendar's date, read in its own
     * zone, is turned into a default-zone midnight before subtracting, and the result is positive
     * when day2 is later.
     */
    public static int daysBetween(Calendar day1, Calendar day2) {
        if(day1 == null || day2 == null) {
            Logr.error("Date param was null");
            return 0;
        }

        long time1 = getDateOnlyPortionOfTimestamp(day1.getTimeInMillis(), day1.getTimeZone());
        long time2 = getDateOnlyPortionOfTimestamp(day2.getTimeInMillis(), day2.getTimeZone());

        // Both values are local midnights, so the difference is rounded to whole days. A 23-hour day
        // at a daylight-saving change still counts as one day.
        return (int) Math.round((double) (time2 - time1) / DAY_IN_MILLIS);
    }

    /**
     * The calendar keeps the default zone and locale, so field reads such as DAY_OF_WEEK reflect
     * local time.
     */
    public static Calendar getDateCalendar(long milliseconds) {
        Calendar calendar = Calendar.getInstance();
        //noinspection MagicConstant
        calendar.setTimeInMillis(milliseconds);
        return calendar;
    }

    public static long getDateOnlyPortionOfTimestamp(long milliseconds) {
        return getDateOnlyPortionOfTimestamp(milliseconds, null);
    }

    public static String getDayOfWeek(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("EEEE", Locale.getDefault());
        return formatter.format(date);
    }

    public static String getDayOfWeekString(long milliseconds) {
        return getDateCalendar(milliseconds).getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
    }

    /**
     * Integer division drops the sub-second remainder: 0 to 65,500 ms gives 65 seconds before
     * DateUtils.formatElapsedTime formats it.
     */
    public static String getDurationTime(long startTime, long endTime) {
        long elapsedSeconds = (endTime - startTime) / 1000L;
        return DateUtils.formatElapsedTime(elapsedSeconds);
    }

    /**
     * Moves back to the most recent last day of the week, on or before the given day, keeping the
     * time of day. In a Sunday-first locale the last day is Saturday (7); for a Wednesday (4), 7 -
     * 4 = 3 is positive, becomes 3 - 7 = -4, and lands on the previous Saturday. A Saturday gives
     * 0 and stays put.
     */
    public static long getLastWeekEnd(long milliseconds) {
        Calendar calendar = getDateCalendar(milliseconds);
        int daysUntil = DateUtil.getFirstDayOfWeekIndex() - calendar.get(Calendar.DAY_OF_WEEK);
        if (daysUntil > 0) {
            daysUntil = daysUntil - DAYS_OF_WEEK;
        }
        calendar.add(Calendar.DATE, daysUntil);
        return calendar.getTimeInMillis();
    }

    public static String getLongDate(long milliseconds, Context context) {
        return DateUtils.formatDateTime(context, milliseconds, DateUtils.FORMAT_SHOW_WEEKDAY |
                                                                      DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
    }

    public static String getMediumDate(long milliseconds, Context context) {
        return getMediumDate(milliseconds, context, DateType.YEAR_MONTH_DAY);
    }

    /**
     * Same DateType choices as getMediumDate but without FORMAT_ABBREV_ALL, so month names are
     * written out.
     */
    public static String getMediumLongDate(long milliseconds, Context context, DateType type) {
        int flag;
        switch (type) {
            case YEAR_MONTH:
                flag = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NO_MONTH_DAY;
                break;
            case MONTH_DAY:
                flag = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR;
                break;
            default:
                flag = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR;
                break;
        }

        return DateUtils.formatDateTime(context, milliseconds, flag);
    }

    /**
     * Sets hour, minute and second to zero in the default zone; set() leaves the millisecond field
     * untouched, so dividing and multiplying by 1000 drops it and the result is exactly local
     * midnight.
     */
    public static long getMiddleDateMills(long timeStamp) {
        Calendar calendar = getDateCalendar(timeStamp);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(year, month, day, 0, 0, 0);
        return  (calendar.getTimeInMillis() / 1000L) * 1000L;
    }

    public static String getMonthString(Calendar calendar) {
        return calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
    }

    public static String getShortDate(long milliseconds, Context context) {
        return getShortDate(milliseconds, context, DateType.YEAR_MONTH_DAY);
    }

    public static String getTime(long milliseconds, Context context) {
        return getTime(new Date(milliseconds), context);
    }

    /**
     * Uses the raw offset, which leaves out daylight saving, and builds "GMT+hh:mm". A raw offset
     * of -12,600,000 ms is -210 minutes, so the sign becomes '-' and 210 splits into 3 hours and
     * 30 minutes: "GMT-03:30". The capacity of 9 matches that length.
     */
    public static String getTimeZoneStr() {
        TimeZone tz = TimeZone.getDefault();
        final int MSEC_IN_MIN = 60000;       // fixed number of milliseconds in a minute
        int offsetInMin = tz.getRawOffset() / MSEC_IN_MIN;
        char sign;                           // plus or minus
        if (offsetInMin < 0) {
            sign = '-';
            offsetInMin = -offsetInMin;
        } else {
            sign = '+';
        }
        StringBuilder sb = new StringBuilder(9);
        sb.append("GMT");
        sb.append(sign);                     // output "+" or "-"
        appendZeroPadded(sb, 2, offsetInMin / 60); // output "HH"
        sb.append(':');                      // output ":"
        appendZeroPadded(sb, 2, offsetInMin % 60); // output "mm"

        return sb.toString();
    }

    /**
     * Uses java.text short style in the default locale rather than any Context-based setting.
     */
    public static String getTinyDate(long milliseconds) {
        Date date = new Date(milliseconds);
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
        return dateFormat.format(date);
    }

    /**
     * Moves back to the locale's first day of week, on or before the date, then to its midnight.
     * With Monday (2) first and a Sunday (1) date, 2 - 1 = 1 is positive, becomes -6, and gives
     * the previous Monday; a Wednesday (4) gives -2.
     */
    public static long getWeekStartDate(long timeStamp) {
        Calendar calendar = getDateCalendar(timeStamp);

        int daysUntil = calendar.getFirstDayOfWeek() - calendar.get(Calendar.DAY_OF_WEEK);
        if (daysUntil > 0) {
            daysUntil = daysUntil - DAYS_OF_WEEK;
        }
        calendar.add(Calendar.DATE, daysUntil);
        return getMiddleDateMills(calendar.getTimeInMillis());
    }

    /**
     * True only when the day equals the last day from getFirstDayOfWeekIndex.
     */
    public static boolean isEndOfWeek(long milliseconds) {
        Calendar calendar = getDateCalendar(milliseconds);
        int value = calendar.get(Calendar.DAY_OF_WEEK) - DateUtil.getFirstDayOfWeekIndex();

        //value == 0 -> end of week

        return value == 0;
    }

    public static boolean isSameMonth(long timestampA, long timestampB) {
        boolean result = false;

        Calendar calendarA = getDateCalendar(timestampA);
        Calendar calendarB = getDateCalendar(timestampB);

        if(calendarA.get(Calendar.YEAR) == calendarB.get(Calendar.YEAR)
            && calendarA.get(Calendar.MONTH) == calendarB.get(Calendar.MONTH)) {
            result = true;
        }

        return result;
    }

    /**
     * Both timestamps are reduced to the midnight of their week start, so any two moments in the
     * same locale week compare equal.
     */
    public static boolean isSameWeek(long timestampA, long timestampB) {
        //noinspection RedundantIfStatement
        if(getWeekStartDate(timestampA) == getWeekStartDate(timestampB)) {
            return true;
        }

        return false;
    }

    /**
     * Both year and day of year must match, since day of year alone repeats every year. One
     * Calendar is reused, so the input's fields are read before it is reset to the current time.
     */
    public static boolean isToday(long milliseconds) {
        Calendar date = Calendar.getInstance();
        //noinspection MagicConstant
        date.setTimeInMillis(milliseconds);
        int year = date.get(Calendar.YEAR);
        int dayOfYear = date.get(Calendar.DAY_OF_YEAR);

        date.setTimeInMillis(System.currentTimeMillis());

        if (year == date.get(Calendar.YEAR) &&
                dayOfYear == date.get(Calendar.DAY_OF_YEAR)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Writes the date as seen in timeZone (the default zone when null), then parses that text with
     * a default-zone formatter, giving the default-zone midnight of that calendar date. A
     * ParseException is logged and 0 returned.
     */
    public static long getDateOnlyPortionOfTimestamp(long milliseconds, TimeZone timeZone) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

            if(timeZone != null) {
                format.setTimeZone(timeZone);
            }

            String dateStr = format.format(new Date(milliseconds));

            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(dateStr);
            Timestamp timestamp = new Timestamp(date.getTime());
            return timestamp.getTime();
        }
        catch (ParseException pe) {
            Logr.error(pe.getLocalizedMessage());
        }

        return 0;
    }

    public static String getLongDate(Date date, Context context) {
        return getLongDate(date.getTime(), context);
    }

    public static String getMediumDate(Date date, Context context) {
        return getMediumDate(date.getTime(), context);
    }

    public static String getShortDate(Date date, Context context) {
        return getShortDate(date.getTime(), context);
    }

    /**
     * The format comes from Context, so it follows the system's 12- or 24-hour setting.
     */
    public static String getTime(Date date, Context context) {
        SimpleDateFormat df = (SimpleDateFormat) android.text.format.DateFormat.getTimeFormat(context);
        return df.format(date);
    }

    /**
     * FORMAT_ABBREV_ALL shortens month names; YEAR_MONTH hides the day, MONTH_DAY hides the year,
     * and YEAR_MONTH_DAY shows all three.
     */
    public static String getMediumDate(long milliseconds, Context context, DateType type) {
        int flag;
        switch (type) {
            case YEAR_MONTH:
                flag = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NO_MONTH_DAY;
                break;
            case MONTH_DAY:
                flag = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_NO_YEAR;
                break;
            default:
                flag = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_YEAR;
                break;
        }

        return DateUtils.formatDateTime(context, milliseconds, flag);
    }

    /**
     * FORMAT_NUMERIC_DATE writes the month as a number, with the same field choices as
     * getMediumDate.
     */
    public static String getShortDate(long milliseconds, Context context, DateType type) {
        int flag;
        switch (type) {
            case YEAR_MONTH:
                flag = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NO_MONTH_DAY;
                break;
            case MONTH_DAY:
                flag = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_NO_YEAR;
                break;
            default:
                flag = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_YEAR;
        }

        return DateUtils.formatDateTime(context, milliseconds, flag);
    }

    /**
     * Both timestamps are first reduced to local midnight, so 23:59 on one day and 00:01 the next
     * give 1 rather than 0.
     */
    public static long daysBetween(long timeStamp1, long timeStamp2) {
        long middleOfDay1 = getMiddleDateMills(timeStamp1);
        long middleOfDay2 = getMiddleDateMills(timeStamp2);
        long result = middleOfDay1 - middleOfDay2;
        // The first timestamp minus the second is rounded to whole days, so the result is
        // positive when timeStamp1 is later. A 23-hour daylight-saving day rounds to 1.
        return Math.round((double) result / DAY_IN_MILLIS);
    }

    /**
     * Selects which date fields the medium, long and short date formatters show.
     */
    public enum DateType {
        YEAR_MONTH_DAY,
        YEAR_MONTH,
        MONTH_DAY
    }
}
