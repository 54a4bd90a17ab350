/*
 * Shared static date helpers for the attribute-display utilities, which inherit them. Each turns
 * an epoch-millisecond time into a Date through a Calendar in the default time zone and passes it
 * to DateFormatUtil, either for display or AX text or for today, tomorrow and yesterday checks.
 * The due and posted helpers wrap the chosen date string in their string resource.
 */
package com.melnofen.mobile.android.bbfoundation.util.attribute;

import android.content.res.Resources;

import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;

import java.util.Calendar;

public class ContentAttributeUtil {

    /**
     * Selects the AX string or the display string, and the display string gets isTodayFlag false.
     */
    public static String getDateTimeStringOrAx(long time, Resources resources, boolean forAx){
        return forAx ? ContentAttributeUtil.getDateTimeStringForAx(time, resources) :
                ContentAttributeUtil.getDateTimeString(time, resources);
    }

    /**
     * The due-date resource takes the date string as its one format argument.
     */
    public static String commonFormatDueDate(long time , Resources resources, boolean forAx){
        return resources.getString(R.string.bbfoundation_attribute_util_due_date,
                getDateTimeStringOrAx(time, resources, forAx));
    }

    public static String commonFormatPostedDate(long time, Resources resources, boolean forAx){
        return resources.getString(R.string.bbfoundation_attribute_util_posted,
                getDateTimeStringOrAx(time, resources, forAx));
    }

    /**
     * Same as the three-argument form with isTodayFlag false.
     */
    public static String getDateTimeString(long time, Resources resources) {
        return getDateTimeString(time, resources, false);
    }

    /**
     * Calendar.getInstance uses the default time zone and locale; setting the millis and reading
     * getTime gives a Date for the same instant.
     */
    public static String getDateTimeStringForAx(long time, Resources resources) {
        Calendar currentTime = Calendar.getInstance();
        currentTime.setTimeInMillis(time);

        return DateFormatUtil.getAxDateTimeStringFromDate(currentTime.getTime(), resources);
    }

    public static boolean isToday(long time){
        Calendar timeCal = Calendar.getInstance();
        timeCal.setTimeInMillis(time);
        return DateFormatUtil.isTodayForDate(timeCal.getTime());
    }

    public static boolean isWithinTomorrow(long time) {
        Calendar timeCal = Calendar.getInstance();
        timeCal.setTimeInMillis(time);
        return DateFormatUtil.isTomorrowForDate(timeCal.getTime());
    }

    public static boolean isWithinYesterday(long time){
        Calendar timeCal = Calendar.getInstance();
        timeCal.setTimeInMillis(time);
        return DateFormatUtil.isYesterdayForDate(timeCal.getTime());
    }

    /**
     * Passes isTodayFlag through unchanged to DateFormatUtil.
     */
    public static String getDateTimeString(long time, Resources resources, boolean isTodayFlag) {
        Calendar currentTime = Calendar.getInstance();
        currentTime.setTimeInMillis(time);

        return DateFormatUtil.getDateTimeStringFromDate(currentTime.getTime(), resources, isTodayFlag);
    }
}
