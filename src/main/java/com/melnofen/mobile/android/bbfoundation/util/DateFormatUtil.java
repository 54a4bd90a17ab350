package com.melnofen.mobile.android.bbfoundation.util;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.melnofen.mobile.android.bbfoundation.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFormatUtil {

    /**
     * This is a fixed 24-hour length. Shifting by it does not follow calendar days across
     * daylight-saving changes.
     */
    public static final long DAY_IN_MILLIS = 86400000L;

    /**
     * The date string formatter.
     */
    @VisibleForTesting
    public interface DateStringFormatter {
        String format(@NonNull Date date);
    }

    /**
     * The long date string.
     */
    @VisibleForTesting
    public static DateStringFormatter longDateFormatter = new DateStringFormatter() {
        @Override
        public String format(@NonNull Date date) {
            return longDateStringFromDate(date);
        }
    };

    /**
     * The short date string.
     */
    @VisibleForTesting
    public static DateStringFormatter shortDateFormatter = new DateStringFormatter() {
        @Override
        public String format(@NonNull Date date) {
            return shortDateStringFromDate(date);
        }
    };

    /**
     * Format date with style.
     *
     * @param dateStyle The given style.
     * @param date      The given date.
     * @return the formatted string.
     */
    public static String formatDateByStyle(int dateStyle, @NonNull Date date) {
        // A new DateFormat instance is created on each call because DateFormat instances are not
        // thread-safe. It uses the default locale and time zone.
        DateFormat dateFormat = SimpleDateFormat.getDateInstance(dateStyle);
        return dateFormat.format(date);
    }

    /**
     * Format time with style.
     *
     * @param timeStyle The given style.
     * @param date      The given date.
     * @return the formatted string.
     */
    public static String formatTimeByStyle(int timeStyle, @NonNull Date date) {
        DateFormat timeFormat = SimpleDateFormat.getTimeInstance(timeStyle);
        return timeFormat.format(date);
    }

    /**
     * Generates a long date string.
     *
     * @param date The input date.
     * @return The long date string.
     */
    public static String longDateStringFromDate(@NonNull final Date date) {
        return formatDateByStyle(DateFormat.LONG, date);
    }

    /**
     * Generates a medium date string.
     *
     * @param date The input date.
     * @return The medium date string.
     */
    public static String mediumDateStringFromDate(@NonNull final Date date) {
        return formatDateByStyle(DateFormat.MEDIUM, date);
    }

    /**
     * Generates a short date string.
     *
     * @param date The input date.
     * @return The short date string.
     */
    public static String shortDateStringFromDate(@NonNull final Date date) {
        return formatDateByStyle(DateFormat.SHORT, date);
    }

    /**
     * Generates a long time string.
     *
     * @param date The input date.
     * @return The long time string.
     */
    public static String longTimeStringFromDate(@NonNull final Date date) {
        return formatTimeByStyle(DateFormat.LONG, date);
    }

    /**
     * Generates a medium time string.
     *
     * @param date The input date.
     * @return The medium time string.
     */
    public static String mediumTimeStringFromDate(@NonNull final Date date) {
        return formatTimeByStyle(DateFormat.MEDIUM, date);
    }

    /**
     * Generates a short time string.
     *
     * @param date The input date.
     * @return The short time string.
     */
    public static String shortTimeStringFromDate(@NonNull final Date date) {
        return formatTimeByStyle(DateFormat.SHORT, date);
    }

    /**
     * Generates a full date string.
     *
     * @param date The input date.
     * @return The full date string.
     */
    public static String fullDateStringFromDate(@NonNull final Date date) {
        return formatDateByStyle(DateFormat.FULL, date);
    }

    /**
     * Generates a relative past date time string: seconds, minutes or hours ago for today,
     * yesterday for yesterday, else the short date, followed by the time.
     *
     * @param date    The input date.
     * @param context Context object.
     * @return The date time string.
     */
    public static String pastDateTimeRelativeStringFromDate(@NonNull final Date date, @NonNull final Context context) {
        return buildPastDateTimeRelativeString(date, context, shortDateFormatter);
    }

    /**
     * Generates a relative past date time string: seconds, minutes or hours ago for today,
     * yesterday for yesterday, else the long date, followed by the time.
     *
     * @param date    The input date.
     * @param context Context object.
     * @return The date time string.
     */
    public static String axPastDateTimeRelativeStringFromDate(@NonNull final Date date, @NonNull final Context context) {
        return buildPastDateTimeRelativeString(date, context, longDateFormatter);
    }

    /**
     * Generates a relative past date time string: seconds, minutes or hours ago for today,
     * yesterday for yesterday, else the date from the formatter, followed by the time.
     *
     * @param date      The input date.
     * @param context   Context object.
     * @param formatter {@link DateStringFormatter}
     * @return The date time string.
     */
    @VisibleForTesting
    public static String buildPastDateTimeRelativeString(@NonNull final Date date, @NonNull final Context context,
                                                         DateStringFormatter formatter) {
        Calendar nowCalendar = Calendar.getInstance();
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTime(date);

        String dateToken;
        String hourToken;

        Resources resources = context.getResources();

        // The order of checks matters: today is tested first, so the relative seconds, minutes or
        // hours text takes priority over yesterday and over the formatter.
        if (isTodayForDate(date)) {
            // Today's date with a future time gives a negative difference; it is clamped to zero
            // so the output reads "0 seconds ago" rather than a negative count.
            long diffTime = nowCalendar.getTimeInMillis() - dateCalendar.getTimeInMillis();
            if (diffTime < 0) {
                diffTime = 0;
            }
            //use DateUtils.getRelativeTimeSpanString?
            if (diffTime < DateUtil.MINUTE_IN_MILLIS) {

                // Integer division truncates: 59,999 ms gives 59 seconds, and 3,599,999 ms later
                // gives 59 minutes. The same number is passed both as the plural quantity and as
                // the format argument.
                long seconds = diffTime / DateUtil.SECOND_IN_MILLIS;

                dateToken = resources.getQuantityString(R.plurals.bbfoundation_date_format_util_second_ago,
                        (int) seconds,
                        (int) seconds);
            } else if (diffTime < DateUtil.HOUR_IN_MILLIS) {
                long minutes = diffTime / DateUtil.MINUTE_IN_MILLIS;

                dateToken = resources.getQuantityString(R.plurals.bbfoundation_date_format_util_minute_ago,
                        (int) minutes,
                        (int) minutes);
            }
            //use DateUtils.getRelativeTimeSpanString?
            else {
                // This branch is reached only for a date earlier today and at least an hour old,
                // so the hour count is at most 23.
                long hours = diffTime / DateUtil.HOUR_IN_MILLIS;

                dateToken = resources.getQuantityString(R.plurals.bbfoundation_date_format_util_hour_ago,
                        (int) hours,
                        (int) hours);
            }
        } else if (isYesterdayForDate(date)) {
            dateToken = resources.getString(R.string.bbfoundation_attribute_yesterday);
        } else {
            dateToken = formatter.format(date);
        }

        // The time is always appended, including for the relative tokens, so the result reads like
        // "5 minutes ago" followed by the time.
        hourToken = shortTimeStringFromDate(date);

        return resources.getString(R.string.bbfoundation_date_format_util_date_time, dateToken, hourToken);

    }

    /**
     * Generates a relative later date time string: seconds, minutes or hours later for today,
     * tomorrow for tomorrow, else the short date, followed by the time.
     *
     * @param date    The input date.
     * @param context Context object.
     * @return The date time string
     */
    public static String laterDateTimeRelativeStringFromDate(@NonNull final Date date, @NonNull final Context context) {
        return buildLaterDateTimeRelativeString(date, context, shortDateFormatter);
    }

    /**
     * Generates a relative later date time string: seconds, minutes or hours later for today,
     * tomorrow for tomorrow, else the long date, followed by the time.
     *
     * @param date    The input date.
     * @param context Context object.
     * @return The date time string
     */
    public static String axLaterDateTimeRelativeStringFromDate(@NonNull final Date date, @NonNull final Context context) {
        return buildLaterDateTimeRelativeString(date, context, longDateFormatter);
    }

    /**
     * Generates a relative later date time string: seconds, minutes or hours later for today,
     * tomorrow for tomorrow, else the date from the formatter, followed by the time.
     *
     * @param date      The input date.
     * @param context   Context object.
     * @param formatter {@link DateStringFormatter}
     * @return The date time string
     */
    @VisibleForTesting
    public static String buildLaterDateTimeRelativeString(@NonNull final Date date, @NonNull final Context context,
                                                          DateStringFormatter formatter) {
        Calendar nowCalendar = Calendar.getInstance();
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTime(date);

        String dateToken;
        String hourToken;

        Resources resources = context.getResources();

        if (isTodayForDate(date)) {
            // The subtraction is reversed from the past variant so that a time later today gives a
            // positive difference. A time already passed today is clamped to zero and shows "0
            // seconds later".
            long diffTime = dateCalendar.getTimeInMillis() - nowCalendar.getTimeInMillis();
            if (diffTime < 0) {
                diffTime = 0;
            }
            //use DateUtils.getRelativeTimeSpanString?
            if (diffTime < DateUtil.MINUTE_IN_MILLIS) {

                long seconds = diffTime / DateUtil.SECOND_IN_MILLIS;

                dateToken = resources.getQuantityString(R.plurals.bbfoundation_date_format_util_second_later,
                        (int) seconds,
                        (int) seconds);
            } else if (diffTime < DateUtil.HOUR_IN_MILLIS) {
                long minutes = diffTime / DateUtil.MINUTE_IN_MILLIS;

                dateToken = resources.getQuantityString(R.plurals.bbfoundation_date_format_util_minute_later,
                        (int) minutes,
                        (int) minutes);
            }
            //use DateUtils.getRelativeTimeSpanString?
            else {
                long hours = diffTime / DateUtil.HOUR_IN_MILLIS;

                dateToken = resources.getQuantityString(R.plurals.bbfoundation_date_format_util_hour_later,
                        (int) hours,
                        (int) hours);
            }
        } else if (isTomorrowForDate(date)) {
                    dateToken = resources.getString(R.string.bbfoundation_attribute_tomorrow);
        } else {
            dateToken = formatter.format(date);
        }

        hourToken = shortTimeStringFromDate(date);

        return resources.getString(R.string.bbfoundation_date_format_util_date_time, dateToken, hourToken);

    }

    /**
     * Formats the short date and the time, with today or yesterday in place of the date where it applies.
     *
     * @param date    The input date.
     * @param context Context object.
     * @return The date time string
     */
    public static String formatDateTimeLarge(@NonNull final Date date, @NonNull final Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        Resources resources = context.getResources();
        String dateToken = shortDateFormatter.format(date);
        String timeToken = shortTimeStringFromDate(date);

        if (isTodayForDate(date)) {
            // The short date is computed up front and only replaced for today or yesterday.
            // Tomorrow is not special-cased here.
            dateToken = resources.getString(R.string.bbfoundation_attribute_today);
        } else if (isYesterdayForDate(date)) {
            dateToken = resources.getString(R.string.bbfoundation_attribute_yesterday);
        }

        return resources.getString(R.string.bbfoundation_course_schedule_util_weekday_time, dateToken, timeToken);
    }

    /**
     * Returns the time for today, yesterday for yesterday, else the short date.
     *
     * @param date    The input date.
     * @param context Context object.
     * @return The date or time string
     */
    public static String formatDateTimeSmall(@NonNull final Date date, @NonNull final Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        Resources resources = context.getResources();
        String dateToken = shortDateFormatter.format(date);
        String timeToken = shortTimeStringFromDate(date);

        // For today only the time is returned, with no date token.
        if (isTodayForDate(date)) {
            return timeToken;
        } else if (isYesterdayForDate(date)) {
            return resources.getString(R.string.bbfoundation_attribute_yesterday);
        } else {
            return dateToken;
        }
    }

    /**
     * check this date is today.
     *
     * @return true if the date is today.
     */
    public static boolean isTodayForDate(@NonNull final Date date) {
        long dateMillis = date.getTime();
        return DateUtil.isToday(dateMillis);
    }

    /**
     * check this date is tomorrow.
     *
     * @return true if the date is tomorrow.
     */
    public static boolean isTomorrowForDate(@NonNull final Date date) {
        long dateMillis = date.getTime();
        // Subtracting one fixed 24-hour day and testing for today means the date is tomorrow when
        // it lies on today's calendar day, shifted by 24 hours.
        return DateUtil.isToday(dateMillis - DAY_IN_MILLIS);
    }

    /**
     * check this date is yesterday.
     *
     * @return true if the date is yesterday.
     */
    public static boolean isYesterdayForDate(@NonNull final Date date) {
        long dateMillis = date.getTime();
        // Adding one fixed 24-hour day maps yesterday onto today. Across a daylight-saving shift,
        // an instant near midnight may be judged one day off.
        return DateUtil.isToday(dateMillis + DAY_IN_MILLIS);
    }

    /**
     * Generates a date time string with today, tomorrow or yesterday in place of the date where it applies,
     * else the long date.
     *
     * @param date      The input date.
     * @param resources {@link Resources}
     * @return The date time string
     */
    public static String getAxDateTimeStringFromDate(@NonNull final Date date, @NonNull final Resources resources) {
        return getDateTimeStringWithFormatter(resources, date, longDateFormatter);
    }

    /**
     * Generates a date time string with today, tomorrow or yesterday in place of the date where it applies,
     * else the date from the formatter.
     *
     * @param resources {@link Resources}
     * @param date      The input date.
     * @param formatter {@link DateStringFormatter}
     * @return The date time string
     */
    public static String getDateTimeStringWithFormatter(@NonNull final Resources resources,
                                                        @NonNull final Date date,
                                                        @NonNull DateStringFormatter formatter) {
        return buildDateTimeString(resources, date, false, formatter);
    }

    /**
     * Generates a date time string with today, tomorrow or yesterday in place of the date where it applies,
     * else the short date.
     *
     * @param date      The input date.
     * @param resources {@link Resources}
     * @return The date time string
     */
    public static String getDateTimeStringFromDate(@NonNull final Date date, @NonNull final Resources resources) {
        return getDateTimeStringFromDate(date, resources, false);
    }

    /**
     * Generates a date time string with today, tomorrow or yesterday in place of the date where it applies,
     * else the short date.
     *
     * @param date        The input date.
     * @param resources   {@link Resources}
     * @param smallLetter whether today and yesterday are written in small letters.
     * @return The date time string
     */
    public static String getDateTimeStringFromDate(@NonNull final Date date, @NonNull final Resources resources,
                                                   boolean smallLetter) {
        return buildDateTimeString(resources, date, smallLetter, shortDateFormatter);
    }

    /**
     * Formats the date and time, with today, tomorrow or yesterday in place of the date where it applies.
     *
     * @param resources {@link Resources}
     * @param date      {@link Date}
     * @param formatter {@link DateStringFormatter}
     * @return date string
     */
    public static String buildDateTimeString(@NonNull final Resources resources, @NonNull final Date date,
                               boolean smallLetter, @NonNull DateStringFormatter formatter) {
        String dateToken;

        // Today is checked before tomorrow and yesterday. Each check shifts the date by a fixed 24
        // hours, so only one branch can match on an ordinary day.
        if (isTodayForDate(date)) {
            // The smallLetter flag changes only the today and yesterday strings; tomorrow has a
            // single form.
            if (smallLetter) {
                dateToken = resources.getString(R.string.bbfoundation_attribute_today_small_letter);
            } else {
                dateToken = resources.getString(R.string.bbfoundation_attribute_today);
            }
        } else if (isTomorrowForDate(date)) {
            dateToken = resources.getString(R.string.bbfoundation_attribute_tomorrow);
        } else if (isYesterdayForDate(date)) {
            if (smallLetter) {
                dateToken = resources.getString(R.string.bbfoundation_attribute_yesterday_small_letter);
            } else {
                dateToken = resources.getString(R.string.bbfoundation_attribute_yesterday);
            }
        } else {
            dateToken = formatter.format(date);
        }

        String timeToken = shortTimeStringFromDate(date);

        return resources.getString(R.string.bbfoundation_date_format_util_date_time, dateToken, timeToken);
    }

    /**
     * Generates a relative past date time string: seconds, minutes or hours ago within a day,
     * else the long date and the time.
     *
     * @param date    The input date.
     * @param context Context object.
     * @return The date time string
     */
    public static String createDateTimeRelativeStringFromDate(@NonNull final Date date, @NonNull final Context context) {
        return buildDateTimeRelativeString(date, context, longDateFormatter);
    }

    /**
     * Generates the short date and the time.
     *
     * @param date    The input date.
     * @param context Context object.
     * @return The date time string
     */
    public static String createDateTimeRelativeStringFromDateWithBar(@NonNull final Date date, @NonNull final Context context) {
        return buildDateWeekdayTimeString(date, context, shortDateFormatter);
    }

    /**
     * Generates a relative past date time string: seconds, minutes or hours ago within a day,
     * else the short date and the time.
     *
     * @param date    The input date
     * @param context Context object.
     * @return The date time string
     */
    public static String createShortDateTimeRelativeStringFromDate(@NonNull final Date date, @NonNull final Context context) {
        return buildDateTimeRelativeString(date, context, shortDateFormatter);
    }

    /**
     * Generates a relative past date time string: seconds, minutes or hours ago within a day,
     * else the date from the formatter and the time.
     *
     * @param date      The input date
     * @param context   Context object.
     * @param formatter {@link DateStringFormatter}
     * @return The date time string
     */
    public static String buildDateTimeRelativeString(@NonNull final Date date, @NonNull final Context context,
                                           final DateStringFormatter formatter) {
        Calendar nowCalendar = Calendar.getInstance();
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTime(date);

        long diffTime = nowCalendar.getTimeInMillis() - dateCalendar.getTimeInMillis();
        if (diffTime < 0) {
            diffTime = 0;
        }

        String dateToken;
        String hourToken;

        Resources resources = context.getResources();
        // Unlike the calendar-day builders, this one uses elapsed time: anything up to exactly 24
        // hours old is shown relatively, even if it fell on an earlier calendar day. Future dates
        // clamp to zero and show "0 seconds ago".
        if ((diffTime <= DateUtil.DAY_IN_MILLIS)) {
            // less than a minute, so just show seconds
            // use DateUtils.getRelativeTimeSpanString?
            if (diffTime < DateUtil.MINUTE_IN_MILLIS) {
                long seconds = diffTime / DateUtil.SECOND_IN_MILLIS;

                dateToken = resources.getQuantityString(R.plurals.bbfoundation_date_format_util_second_ago,
                        (int) seconds,
                        (int) seconds);

                // The hour token is empty in the relative branches, so the display-name format
                // resource receives only the relative text and an empty second argument.
                hourToken = "";

                return resources.getString(R.string.bbfoundation_profile_display_name_format, dateToken, hourToken);
            }
            // less than an hour, so just show minutes
            // use DateUtils.getRelativeTimeSpanString?
            else if (diffTime < DateUtil.HOUR_IN_MILLIS) {
                long minutes = diffTime / DateUtil.MINUTE_IN_MILLIS;
                dateToken = resources.getQuantityString(R.plurals.bbfoundation_date_format_util_minute_ago,
                        (int) minutes,
                        (int) minutes);
                hourToken = "";

                return resources.getString(R.string.bbfoundation_profile_display_name_format, dateToken, hourToken);
            }
            //use DateUtils.getRelativeTimeSpanString?
            else {
                // With diffTime at most one day, this yields 1 to 24 hours; exactly 86,400,000 ms
                // gives 24.
                long hours = diffTime / DateUtil.HOUR_IN_MILLIS;
                dateToken = resources.getQuantityString(R.plurals.bbfoundation_date_format_util_hour_ago,
                        (int) hours,
                        (int) hours);
                hourToken = "";

                return resources.getString(R.string.bbfoundation_profile_display_name_format, dateToken, hourToken);
            }
        }

        // This point is reached only for dates more than a day in the past; the formatter output
        // is combined with the time through the weekday-time format.
        String shortDateString = formatter.format(date);

        String timeToken = shortTimeStringFromDate(date);

        return resources.getString(R.string.bbfoundation_course_schedule_util_weekday_time, shortDateString, timeToken);

    }

    /**
     * Formats the date with the given formatter, followed by the time.
     *
     * @param date      {@link Date}
     * @param context   {@link Context}
     * @param formatter {@link DateStringFormatter}
     * @return date string
     */
    public static String buildDateWeekdayTimeString(@NonNull final Date date, @NonNull final Context context,
                                              final DateStringFormatter formatter) {
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTime(date);

        Resources resources = context.getResources();

        String shortDateString = formatter.format(date);

        String timeToken = shortTimeStringFromDate(date);

        return resources.getString(R.string.bbfoundation_course_schedule_util_weekday_time, shortDateString, timeToken);

    }
}
