/*
 * Builds the subtitle text for an announcement row: a relative date phrase, optionally placed into
 * a format string resource, then combined with the instructor's user name when one is present. The
 * two methods are identical except for the formatter used for past dates.
 * CourseAnnouncementsItemViewHolder shows the first result as the visible text and uses the
 * second, built with axPastDateTimeRelativeStringFromDate, as the content description.
 */
package com.melnofen.android.bbcourse.announcements.util;

import android.content.Context;

import androidx.annotation.StringRes;

import com.melnofen.android.bbcourse.announcements.R;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Instructor;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.Date;

public class CourseAnnouncementsUtil {
    public static String getAnnounceSubtitle(@StringRes int subtitleStringRes, Instructor awardedInstructorModel, long date, boolean future, Context context) {
        String instructorSecondText = null;
        String date_result = null;
        if(future) {
            date_result = DateFormatUtil.laterDateTimeRelativeStringFromDate(new Date(date), context);
        } else {
            date_result = DateFormatUtil.pastDateTimeRelativeStringFromDate(new Date(date), context);
        }

        // A resource id of 0 means no wrapper, so the bare relative phrase is kept. Otherwise the
        // resource is given that phrase as its single format argument.
        if (subtitleStringRes != 0)
            date_result = context.getResources().getString(subtitleStringRes, date_result);

        // With no instructor, or an empty user name, the date text alone is returned.
        if (awardedInstructorModel == null || StringUtil.isEmpty(awardedInstructorModel.getUserName())) {
            return date_result;
        }
        else {
            // A date of Long.MAX_VALUE drops the date, so the subtitle is only the user name. Any
            // other date passes through the separate-format resource with the name as the first
            // argument and the date text as the second.
            if (date == Long.MAX_VALUE)
                instructorSecondText = awardedInstructorModel.getUserName();
            else
                instructorSecondText = context.getResources().getString(R.string.bbcourse_announcements_item_subtitle_date_separate_format, awardedInstructorModel.getUserName(), date_result);
        }
        return instructorSecondText;
    }

    public static String getAxAnnounceSubtitle(@StringRes int subtitleStringRes, Instructor awardedInstructorModel, long date, boolean future, Context context) {
        String instructorSecondText = null;
        String date_result = null;
        if(future) {
            date_result = DateFormatUtil.laterDateTimeRelativeStringFromDate(new Date(date), context);
        } else {
            // Only this call differs from getAnnounceSubtitle; the future branch and all later
            // steps are the same.
            date_result = DateFormatUtil.axPastDateTimeRelativeStringFromDate(new Date(date), context);
        }

        if (subtitleStringRes != 0)
            date_result = context.getResources().getString(subtitleStringRes, date_result);

        if (awardedInstructorModel == null || StringUtil.isEmpty(awardedInstructorModel.getUserName())) {
            return date_result;
        }
        else {
            if (date == Long.MAX_VALUE)
                instructorSecondText = awardedInstructorModel.getUserName();
            else
                instructorSecondText = context.getResources().getString(R.string.bbcourse_announcements_item_subtitle_date_separate_format, awardedInstructorModel.getUserName(), date_result);
        }
        return instructorSecondText;
    }
}
