/*
 * Formatting helpers for due times. Two of them wrap a millisecond timestamp in a Date and hand it
 * to DateFormatUtil. getSubtitleInfo fills the due-on template with both date forms to build an
 * AxStringResource pair.
 */
package com.melnofen.android.bbcoursecalendar.model.util;

import android.content.Context;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.model.data.DueEvent;
import com.melnofen.mobile.android.bbfoundation.ax.AxStringResource;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;

import java.util.Date;

public class CourseCalendarUtil {

    public static String formatAxDateTime(long date, Context context) {
        return DateFormatUtil.getAxDateTimeStringFromDate(new Date(date), context.getResources());
    }

    public static String formatDateTime(long date, Context context) {
        return DateFormatUtil.getDateTimeStringFromDate(new Date(date), context.getResources());
    }

    public static Long dueTimeOf(DueEvent event) {
        // Null when the event is null; otherwise the event's due time, which may itself be null.
        if (event != null)
            return event.getDueTime();
        else
            return null;
    }

    public static AxStringResource getSubtitleInfo(DueEvent dueEvent, Context context) {
        String subtitle = "";
        String axSubtitle = "";
        Long dueTime = dueTimeOf(dueEvent);
        // With no due time, both strings stay empty rather than null.
        if (dueTime != null) {
            String dueTemplate = context.getString(R.string.bbcourse_calendar_due_on_format);
            // The same template gets the plain date text here and the Ax-formatted text on the
            // next line.
            subtitle = String.format(dueTemplate, formatDateTime(dueTime, context));
            axSubtitle = String.format(dueTemplate, formatAxDateTime(dueTime, context));
        }

        return AxStringResource.createAxResource(subtitle, axSubtitle);
    }
}
