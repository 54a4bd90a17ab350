/*
 * Formats message timestamps, given as epoch milliseconds, into display strings. The short list
 * form and the long detail form are delegated to DateFormatUtil, while the reply header joins a
 * full locale date with a 12-hour clock time.
 */
package com.melnofen.android.coursemessages.library.util;

import android.content.Context;

import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MessageDateUtil {

    public static String TIME_FORMAT = "hh:mm a";

    public static String formatDate(String format, Date date) {
        // Locale.US keeps the AM/PM marker in English whatever the device locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.US);
        return simpleDateFormat.format(date);
    }

    public static String getMessageDate(long postDate, Context context) {
        return DateFormatUtil.formatDateTimeSmall(new Date(postDate), context);
    }

    public static String getMessageDetailDate(long postDate, Context context) {
        return DateFormatUtil.formatDateTimeLarge(new Date(postDate), context);
    }

    public static String getReplyDateFormat(long postDate) {
        Calendar myCalendar = DateUtil.getDateCalendar(postDate);

        // The date part follows the default locale, so a reply header can pair a localized date
        // with an English time such as 03:07 PM.
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL);
        String dateString = dateFormat.format(myCalendar.getTime());

        String timeString = formatDate(TIME_FORMAT, myCalendar.getTime());

        return dateString.concat(" ").concat(timeString);
    }
}
