/*
 * Builds the option rows for a settings detail picker; each row is a SettingsOptionsMenu holding a
 * label, a checked flag and the value it stands for. getSettingsOption picks the list by detail
 * type. Visibility gives three fixed rows, attempts gives one row per allowed count plus an
 * unlimited row, and any other type gives an empty list. At most one row is checked, found by
 * comparing each row's value with the caller's current selection.
 */
package com.melnofen.android.bbcoursecontentsettings.util;

import android.content.Context;

import com.melnofen.android.bbcourse.coursecontentsettings.R;
import com.melnofen.android.bbcoursecontentsettings.data.ContentSettingsDetail;
import com.melnofen.android.bbcoursecontentsettings.data.CourseContentSettingsConstants;
import com.melnofen.android.bbcoursecontentsettings.data.SettingsOptionsMenu;
import com.melnofen.mobile.android.bbfoundation.bbcourse.CourseViewType;

import java.util.ArrayList;
import java.util.List;

public class CourseSettingsOptionsListUtil {

    /**
     * checkedPosition is used only for visibility and currentAttemptNo only for attempts; the
     * other argument is ignored.
     */
    public static List<SettingsOptionsMenu> getSettingsOption(Context context, CourseContentSettingsConstants.DetailsType detailsType,
                                                              ContentSettingsDetail.DetailItemType checkedPosition,
                                                              int currentAttemptNo, CourseViewType courseViewType) {
        if (detailsType == CourseContentSettingsConstants.DetailsType.VISIBILITY) {
            return buildVisibilityOptions(context, checkedPosition);
        } else if (detailsType == CourseContentSettingsConstants.DetailsType.ATTEMPTS) {
            return buildAttemptOptions(context, courseViewType, currentAttemptNo);
        }
        return new ArrayList<>();
    }

    public static List<SettingsOptionsMenu> buildVisibilityOptions(Context context, ContentSettingsDetail.DetailItemType checkedPosition) {
        List<SettingsOptionsMenu> menu = new ArrayList<>();

        menu.add(new SettingsOptionsMenu(
            context.getResources().getString(R.string.bbcoursecontentsettings_settings_hiddenfromstudents),
            checkedPosition == ContentSettingsDetail.DetailItemType.HIDDEN_FROM_STUDENTS, ContentSettingsDetail.DetailItemType.HIDDEN_FROM_STUDENTS));


        menu.add(new SettingsOptionsMenu(
            context.getResources().getString(R.string.bbcoursecontentsettings_settings_visibletostudents),
            checkedPosition == ContentSettingsDetail.DetailItemType.VISIBLE_TO_STUDENTS, ContentSettingsDetail.DetailItemType.VISIBLE_TO_STUDENTS));

        // Only this row uses the five-argument constructor, with true as its last argument.
        menu.add(new SettingsOptionsMenu(
            context.getResources().getString(R.string.bbcoursecontentsettings_settings_conditionalrelease),
            checkedPosition == ContentSettingsDetail.DetailItemType.NOT_AVAILABLE_TO_STUDENTS,
            ContentSettingsDetail.DetailItemType.NOT_AVAILABLE_TO_STUDENTS, true));

        return menu;
    }

    public static List<SettingsOptionsMenu> buildAttemptOptions(Context context, CourseViewType courseViewType, int checkedPosition) {
        List<SettingsOptionsMenu> menu = new ArrayList<>();

        // The ultra-course maximum is the default. Only the original course view swaps in its own
        // maximum, so any other view type, or null, gets the ultra count.
        int attemptCount = CourseContentSettingsConstants.MAX_ATTEMPTS_ULTRA_COURSE;
        if(courseViewType == CourseViewType.ORIGINAL_COURSE_VIEW){
            attemptCount = CourseContentSettingsConstants.MAX_ATTEMPTS_ORIGINAL_COURSE;
        }

        // Counting starts at 1, so row i carries value i and is checked when the current attempt
        // number equals i. For example, a limit of 3 with checkedPosition 2 gives rows 1, 2
        // (checked) and 3.
        for (int i = 1; i <= attemptCount; i++) {
            // i is passed both as the plural quantity and as the format argument, so the number
            // and the word form in the label agree.
            String attempsString = context.getResources().getQuantityString(R.plurals.bbcoursecontentsettings_attempt, i, i);
            menu.add(new SettingsOptionsMenu(attempsString, checkedPosition == i, i));
        }

        // Unlimited option goes first for the original course view, last otherwise
        menu.add(courseViewType == CourseViewType.ORIGINAL_COURSE_VIEW ? 0 : menu.size(),
            new SettingsOptionsMenu(context.getString(R.string.bbcoursecontentsettings_unlimited_attempts),
            checkedPosition == -1|| checkedPosition == Integer.MAX_VALUE, -1));
        // Both -1 and Integer.MAX_VALUE mark the unlimited row as checked, but the row itself
        // stores -1. A limit of N therefore yields N + 1 rows.
        return menu;
    }

}
