/*
 * Builds localized relative-time subtitles for announcements, with an optional prefix joined
 * through a format resource, plus null-safe reads of role, name, initial and avatar URL from a
 * UserProfile.
 */
package com.melnofen.android.bbcourse.announcementcreate.util;

import android.content.Context;

import com.melnofen.android.bbcourse.announcementcreate.R;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.Date;

public class CourseAnnouncementCreateUtil {

    /**
     * time is compared with System.currentTimeMillis(), so it is in milliseconds. isPending is
     * taken before a non-positive time is replaced with now, so time 0 is never pending: it
     * renders as the past relative string for the current moment, wrapped in the past format when
     * isNotSchedule is true. A future time always uses the pending format, whatever isNotSchedule
     * is.
     */
    public static String createAnnounceSubtitle(String prefix, long time, boolean isNotSchedule, Context context){
        String subtitle = "";
        long nowSeconds = System.currentTimeMillis();
        boolean isPending = time > nowSeconds;
        if (time <= 0){
            time = nowSeconds;
        }
        // The plain past string is the default; it is kept only when the time is neither pending
        // nor isNotSchedule.
        subtitle = DateFormatUtil.pastDateTimeRelativeStringFromDate(new Date(time), context);
        if(isPending){
            subtitle = context.getResources().getString(R.string.bbcourse_announcement_create_pendding_date_format, DateFormatUtil.laterDateTimeRelativeStringFromDate(new Date(time), context));
        }else if(isNotSchedule){
            subtitle =  context.getResources().getString(R.string.bbcourse_announcement_create_past_date_format, DateFormatUtil.pastDateTimeRelativeStringFromDate(new Date(time), context));
        }
        if(!StringUtil.isEmpty(prefix)){
            // With prefix "Posted" and subtitle S, the result is the separate-format resource
            // filled with ("Posted", S); an empty prefix as judged by StringUtil.isEmpty leaves S
            // alone.
            subtitle = context.getResources().getString(R.string.bbcourse_announcement_create_item_subtitle_date_separate_format, prefix, subtitle);
        }
        return subtitle;
    }

    /**
     * Accessibility counterpart built from the ax date helpers; it has no isNotSchedule branch, so
     * a past or zero time always yields the bare ax past string.
     */
    public static String createAxAnnounceSubtitle(String prefix, long time, Context context){
        String subtitle = "";
        long nowSeconds = System.currentTimeMillis();
        boolean isPending = time > nowSeconds;
        if (time <= 0){
            time = nowSeconds;
        }
        // Same ordering as above: isPending was fixed before time was defaulted, so a non-positive
        // time reads as now and never as pending.
        subtitle = DateFormatUtil.axPastDateTimeRelativeStringFromDate(new Date(time), context);
        if(isPending){
            subtitle = context.getResources().getString(R.string.bbcourse_announcement_create_pendding_date_format, DateFormatUtil.axLaterDateTimeRelativeStringFromDate(new Date(time), context));
        }
        if(!StringUtil.isEmpty(prefix)){
            subtitle = context.getResources().getString(R.string.bbcourse_announcement_create_item_subtitle_date_separate_format, prefix, subtitle);
        }
        return subtitle;
    }

    public static UserProfile.Role getRole(UserProfile userInfo){
        if (userInfo == null){
            // A null profile gives a null role instead of throwing.
            return null;
        }
        return userInfo.getRole();
    }

    public static String getInstructorName(UserProfile userInfo){
        String instructorName = null;
        // Returns null, not the raw value, when the profile is null or StringUtil.isEmpty rejects
        // the name; the initial and avatar getters below follow the same rule.
        if (userInfo != null && !StringUtil.isEmpty(userInfo.getUserName())){
            instructorName = userInfo.getUserName();
        }
        return instructorName;
    }

    public static String getInstructorInitial(UserProfile userInfo){
        String instructorInitial = null;
        if (userInfo != null && !StringUtil.isEmpty(userInfo.getInitial())){
            instructorInitial = userInfo.getInitial();
        }
        return instructorInitial;
    }

    public static String getInstructorAvatar(UserProfile userInfo){
        String instructorAvatar = null;
        if (userInfo != null && !StringUtil.isEmpty(userInfo.getAvatarURLString())){
            instructorAvatar = userInfo.getAvatarURLString();
        }
        return instructorAvatar;
    }
}
