/*
 * Turns session model items into list-row view data for the course collab sessions screen. The
 * list converter calls the single-item converter for each model and inserts one section header,
 * built by convertToHeaderViewData, ahead of the first row that is not a course room. Each row
 * gets a title, a subtitle chosen from the session type and from its start and end times compared
 * against the current clock, a state icon and an optional settings icon. The time helpers treat a
 * value of 0 as unset.
 */
package com.melnofen.android.coursecollabsessions.util;

import android.content.Context;

import androidx.annotation.Nullable;

import com.melnofen.android.coursecollabsessions.R;
import com.melnofen.android.coursecollabsessions.model.CourseCollabSessionItem;
import com.melnofen.android.coursecollabsessions.model.CourseCollabSessionItemType;
import com.melnofen.android.coursecollabsessions.viewdata.CourseCollabSessionsViewData;
import com.melnofen.android.coursecollabsessions.viewdata.ItemViewType;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CourseCollabSessionsUtil {

    /**
     * Returns null when CollectionUtil.isEmpty reports the input empty, but an empty list when
     * every element is null, since null rows are skipped. Course room rows keep their place, and
     * the header is added once, just before the first other-session row: [room, other, other]
     * gives [room, header, other, other], and [other, room] gives [header, other, room].
     */
    public static List<CourseCollabSessionsViewData> convertToCourseCollabSessionsViewDatas(List<CourseCollabSessionItem> modelItemDatas, Context context) {
        if (CollectionUtil.isEmpty(modelItemDatas)) {
            return null;
        }

        List<CourseCollabSessionsViewData> courseCollabSessionsItemViewDatas = new ArrayList<>();
        CourseCollabSessionsViewData viewData;
        // Turns false once the header is added, so a list never gets more than one header.
        boolean isFirstSession = true;
        for (CourseCollabSessionItem modelItemData : modelItemDatas) {
            viewData = CourseCollabSessionsUtil.convertToCourseCollabSessionsViewData(modelItemData, context);
            if (viewData != null) {
                if (viewData.getViewType() == ItemViewType.COURSE_ROOM_ITEM) {
                    courseCollabSessionsItemViewDatas.add(viewData);
                } else {
                    // The section header goes before the first non course room session
                    if (isFirstSession) {
                        courseCollabSessionsItemViewDatas.add(CourseCollabSessionsUtil.convertToHeaderViewData(context));
                        isFirstSession = false;
                    }
                    courseCollabSessionsItemViewDatas.add(viewData);
                }
            }
        }

        return courseCollabSessionsItemViewDatas;
    }

    /**
     * The header row carries only a primary text, used for both the display and Ax strings; no
     * session item, icons or click state are set on it here.
     */
    public static CourseCollabSessionsViewData convertToHeaderViewData(Context context) {
        CourseCollabSessionsViewData viewData = new CourseCollabSessionsViewData();
        ContentInfoData primaryInfo = new ContentInfoData();
        primaryInfo.setDisplayString(context.getString(R.string.bb_course_collab_sessions_other_session_section_header));
        primaryInfo.setAxString(primaryInfo.getDisplayString());
        viewData.setPrimaryInfo(primaryInfo);
        viewData.setViewType(ItemViewType.SECTION_HEADER_ITEM);

        return viewData;
    }

    /**
     * A null model gives null, which the list converter skips. Course rooms show a fixed string as
     * title, and other sessions show their own title.
     */
    public static CourseCollabSessionsViewData convertToCourseCollabSessionsViewData(@Nullable CourseCollabSessionItem modelItemData, Context context) {
        if (modelItemData == null) {
            return null;
        }

        CourseCollabSessionsViewData viewData = new CourseCollabSessionsViewData();
        ContentInfoData primaryInfo = new ContentInfoData();
        primaryInfo.setDisplayString(modelItemData.getType() == CourseCollabSessionItemType.CLASS_ROOM ? context.getString(R.string.bb_course_collab_sessions_course_room_title) : modelItemData.getTitle());
        primaryInfo.setAxString(primaryInfo.getDisplayString());
        viewData.setPrimaryInfo(primaryInfo);

        ContentInfoData secondaryInfo = new ContentInfoData();
        // The subtitle is built twice: with the plain date format for display and with the Ax date
        // format for the Ax string.
        secondaryInfo.setDisplayString(getSessionSubtitle(modelItemData, context, false));
        secondaryInfo.setAxString(getSessionSubtitle(modelItemData, context, true));
        viewData.setSecondaryInfo(secondaryInfo);

        IconGraphicalData primaryGraphicalData = new IconGraphicalData();
        // Active sessions get the opened icon and inactive ones the closed icon; the same flag
        // sets clickable below.
        primaryGraphicalData.setIconResId(modelItemData.isActive() ? R.drawable.course_collab_sessions_course_room_opened :  R.drawable.course_collab_sessions_course_room_closed);
        primaryGraphicalData.setSizeType(IconGraphicalData.SizeType.LARGE);
        viewData.setPrimaryGraphicalData(primaryGraphicalData);

        // The settings icon and the showSettingOptions flag are set only when the item has a
        // setting option.
        if(modelItemData.getCourseCollabSessionSettingOption() != null) {
            IconGraphicalData secondaryGraphicalData = new IconGraphicalData();
            secondaryGraphicalData.setIconResId(R.drawable.course_collab_sessions_vertical_dots);
            secondaryGraphicalData.setSizeType(IconGraphicalData.SizeType.MEDIUM);
            viewData.setSecondaryGraphicalData(secondaryGraphicalData);
            viewData.setShowSettingOptions(true);
        } else {
            viewData.setShowSettingOptions(false);
        }
        viewData.setViewType(modelItemData.getType() == CourseCollabSessionItemType.CLASS_ROOM ? ItemViewType.COURSE_ROOM_ITEM : ItemViewType.OTHER_SESSION_ITEM);
        // Rows are always enabled, but only active ones are clickable.
        viewData.setEnable(true);
        viewData.setClickable(modelItemData.isActive());
        viewData.setCourseCollabSessionItem(modelItemData);

        return viewData;
    }

    /**
     * Switches on the item type, so a null type makes the switch throw NullPointerException.
     * Course rooms get the join or lock string by isActive. For other sessions, a start still in
     * the future shows the start time, a start already reached with an end set shows the end time,
     * and a reached start with no end shows the no-end string. A start of 0 matches none of these,
     * so the empty string is returned.
     */
    public static String getSessionSubtitle(@NotNull CourseCollabSessionItem modelItemData, Context context, boolean isAx) {
        String subtitle = "";

        switch (modelItemData.getType()) {
            case CLASS_ROOM:
                subtitle = context.getString(modelItemData.isActive() ? R.string.bb_course_collab_sessions_course_room_join_subtitle : R.string.bb_course_collab_sessions_course_room_lock_subtitle);
                break;
            case OTHER_SESSION:
                if (isNotStartSession(modelItemData.getStartTime())) {
                    subtitle = context.getString(R.string.bb_course_collab_sessions_other_session_start_subtitle,
                            isAx ? DateFormatUtil.getAxDateTimeStringFromDate(new Date(modelItemData.getStartTime()), context.getResources())
                                    : DateFormatUtil.getDateTimeStringFromDate(new Date(modelItemData.getStartTime()), context.getResources()));

                } else if (isStartedSessionWithEndTime(modelItemData.getStartTime(), modelItemData.getEndTime())) {
                    subtitle = context.getString(R.string.bb_course_collab_sessions_other_session_end_subtitle,
                            isAx ? DateFormatUtil.getAxDateTimeStringFromDate(new Date(modelItemData.getEndTime()), context.getResources())
                                    : DateFormatUtil.getDateTimeStringFromDate(new Date(modelItemData.getEndTime()), context.getResources()));

                } else if (isStartedSessionWithoutEndTime(modelItemData.getStartTime(), modelItemData.getEndTime())) {
                    subtitle = context.getString(R.string.bb_course_collab_sessions_other_session_no_end_subtitle);
                }
                break;
        }

        return subtitle;
    }

    /**
     * 0 marks a time that was never set; any other value, even a negative one, counts as set.
     */
    public static boolean isTimeSet(long time) {
        return time != 0;
    }

    /**
     * False when the start is unset, so an item with start 0 is never treated as upcoming.
     */
    public static boolean isNotStartSession(long startTimeInMs) {
        return isTimeSet(startTimeInMs) && System.currentTimeMillis() < startTimeInMs;
    }

    /**
     * Times are epoch milliseconds compared with System.currentTimeMillis; for example start 1000,
     * end 5000 and now 1000 give true, because the check is now >= start.
     */
    public static boolean isStartedSessionWithEndTime(long startTimeInMs, long endTimeInMs) {
        long currentTimeInMs = System.currentTimeMillis();
        return isTimeSet(startTimeInMs) && currentTimeInMs >= startTimeInMs && isTimeSet(endTimeInMs);
    }

    /**
     * Same start check as the method above, but true only when the end is 0.
     */
    public static boolean isStartedSessionWithoutEndTime(long startTimeInMs, long endTimeInMs) {
        long currentTimeInMs = System.currentTimeMillis();
        return isTimeSet(startTimeInMs) && currentTimeInMs >= startTimeInMs && !isTimeSet(endTimeInMs);
    }
}
