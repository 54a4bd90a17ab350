/*
 * Builds a folder subtitle from its item count and optional due time. The count goes into a plural
 * resource, and the due time picks the wording in this order: overdue, due today, due tomorrow,
 * otherwise the plain count. isDueToday and isOverDue compare against the current clock on each
 * call, so the same folder can give different text over time.
 */
package com.melnofen.mobile.android.bbfoundation.util.attribute;

import android.content.res.Resources;

import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.FolderAttribute;

import java.util.Calendar;

public class FolderAttributeUtil extends ContentAttributeUtil {

    public static String getDisplaySubText(FolderAttribute folderAttribute, Resources resources) {
        StringBuilder stringBuilder = new StringBuilder("");
        // A missing count yields "" rather than a "0 items" text.
        if (folderAttribute == null || resources == null || folderAttribute.getItemCount() == null) {
            return stringBuilder.toString();
        }
        int itemCount = folderAttribute.getItemCount();
        // Negative counts are shown as zero, so the plural resource never gets a negative
        // quantity.
        if (itemCount < 0) {
            itemCount = 0;
        }
        String strItem = resources.getQuantityString(R.plurals.bbfoundation_folder_attribute_util_item, itemCount, itemCount);

        Long dueTime = folderAttribute.getDueTime();
        if (dueTime != null) {
            // Overdue is checked first, so a due time earlier today reads as overdue and not as
            // due today.
            if (isOverDue(dueTime)) {
                strItem = resources.getQuantityString(R.plurals.bbfoundation_folder_attribute_util_over_due_item, itemCount, itemCount);
                stringBuilder.append(strItem);
            } else if (isDueToday(dueTime)) {
                // The plain item text is nested as the argument of the due-today resource.
                String todayString = resources.getString(R.string.bbfoundation_folder_attribute_util_due_today, strItem);
                stringBuilder.append(todayString);
            } else if (ContentAttributeUtil.isWithinTomorrow(dueTime)) {
                String tomorrowString = resources.getString(R.string.bbfoundation_folder_attribute_util_due_tomorrow, strItem);
                stringBuilder.append(tomorrowString);
            } else {
                stringBuilder.append(strItem);
            }
        } else {
            stringBuilder.append(strItem);
        }

        return stringBuilder.toString();

    }

    /**
     * Returns true only when the due time falls on the same day of the year as now and its hour
     * and minute are not yet past; for example, with now at 14:30, a due time of 14:30 or 14:45 is
     * true and 14:29 is false.
     */
    public static boolean isDueToday(long time) {
        Calendar currentTime = Calendar.getInstance();
        Calendar dueTime = Calendar.getInstance();
        dueTime.setTimeInMillis(time);

        if (currentTime.get(Calendar.DAY_OF_YEAR) != dueTime.get(Calendar.DAY_OF_YEAR)) {
            return false;
        }

        // Seconds are not compared, so a due time within the current minute still counts as due
        // today.
        if (currentTime.get(Calendar.HOUR_OF_DAY) < dueTime.get(Calendar.HOUR_OF_DAY)) {
            return true;
        } else if(currentTime.get(Calendar.HOUR_OF_DAY) == dueTime.get(Calendar.HOUR_OF_DAY)){
            if (currentTime.get(Calendar.MINUTE) <= dueTime.get(Calendar.MINUTE)) {
                return true;
            }
        }

        return false;
    }

    /**
     * A due time equal to the current millisecond already counts as overdue.
     */
    public static boolean isOverDue(long time) {
        Calendar currentTime = Calendar.getInstance();

        if(currentTime.getTime().getTime() >= time){
            return true;
        }
        return false;
    }
}
