/*
 * Translates collaborate session and launch responses from the shared model into the feature's
 * list items, guest-link setting options and launch parameters. The response-level converters
 * first run CommonExceptionUtil.checkException and then map each bean. Per-bean conversion sorts
 * the session type into a classroom or another kind of session, decides whether it is active, and
 * builds a guest-link option only when guests are allowed and a link exists. Timestamps equal to
 * Long.MAX_VALUE become 0.
 */
package com.melnofen.android.bbinstructor.coursecollabsessions.util;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbinstructor.util.CommonExceptionUtil;
import com.melnofen.android.coursecollabsessions.model.CourseCollabSessionItem;
import com.melnofen.android.coursecollabsessions.model.CourseCollabSessionItemType;
import com.melnofen.android.coursecollabsessions.model.CourseCollabSessionParam;
import com.melnofen.android.coursecollabsessions.model.CourseCollabSessionSettingOption;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.collab.CollabSessionResponse;
import com.melnofen.mobile.shared.model.collab.LaunchSessionResponse;
import com.melnofen.mobile.shared.model.collab.bean.CollabSessionBean;
import com.melnofen.mobile.shared.model.collab.bean.LaunchSessionBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CourseCollabSessionsSdkUtil {

    /**
     * Course rooms count as available while they are not locked; the other listed types follow the
     * session-active flag; any type outside these cases stays false.
     */
    public static boolean isSessionAvailable(@NotNull CollabSessionBean collabSessionBean) {
        boolean result = false;
        switch (SharedConst.CollabSessionType.getTypeFromValue(collabSessionBean.getCollaborateSessionType())) {
            case SHARED:
            case PUBLIC:
            case COURSE:
            case VROOM:
            case UER_ROOM:
                result = collabSessionBean.isSessionActive();
                break;
            case COURSE_ROOM:
                result = !collabSessionBean.isCourseRoomLocked();
                break;
        }

        return result;
    }

    /**
     * Null yields null. Empty names and ids become empty strings, and a session with no end date
     * gets end time 0, the same value a Long.MAX_VALUE end time maps to.
     */
    public static CourseCollabSessionItem convertToCourseCollabSessionItem(@Nullable CollabSessionBean bean) {
        if (null == bean) {
            return null;
        }

        CourseCollabSessionItem item = new CourseCollabSessionItem();
        item.setTitle(StringUtil.isEmpty(bean.getSessionName())? "" : bean.getSessionName());
        item.setSessionId(!StringUtil.isEmpty(bean.getSessionId())? bean.getSessionId() : "");
        // The start time also goes through normalizeEndTime, so a Long.MAX_VALUE start becomes 0
        // as well.
        item.setStartTime(normalizeEndTime(bean.getStartTime()));
        item.setEndTime(bean.isNoEndDate() ? 0 : normalizeEndTime(bean.getEndTime()));
        item.setActive(isSessionAvailable(bean));
        item.setType(getSessionItemType(bean.getCollaborateSessionType()));
        item.setCourseCollabSessionSettingOption(createSettingOption(bean.getGuestLink(),
                getSessionItemType(bean.getCollaborateSessionType()), isSessionAvailable(bean), bean.isAllowGuest()));
        return item;
    }

    /**
     * The response is checked before any field is read. Returns null rather than an empty list
     * when there is neither a virtual classroom nor any session; otherwise the virtual classroom,
     * if present, comes first, followed by the sessions in response order.
     */
    public static List<CourseCollabSessionItem> convertToCourseCollabSessionItems(CollabSessionResponse response) throws CommonException {
        CommonExceptionUtil.checkException(response);
        if (null == response.getVirtualClassroomBean() && CollectionUtil.isEmpty(response.getSessionsBeans())) {
            return null;
        }
        List<CourseCollabSessionItem> items = new ArrayList<>();
        CourseCollabSessionItem item = convertToCourseCollabSessionItem(response.getVirtualClassroomBean());
        if (null != item) {
            items.add(item);
        }

        if (!CollectionUtil.isEmpty(response.getSessionsBeans())) {
            for (CollabSessionBean bean : response.getSessionsBeans()) {
                item = convertToCourseCollabSessionItem(bean);
                if (null != item) items.add(item);
            }
        }

        return items;
    }

    /**
     * Returns null when the response has no launch bean; an empty launch URL becomes an empty
     * string.
     */
    public static CourseCollabSessionParam convertToCourseCollabSessionParam(LaunchSessionResponse response) throws CommonException {
        CommonExceptionUtil.checkException(response);
        if (null == response.getLaunchSessionBean()) {
            return null;
        }
        LaunchSessionBean bean = response.getLaunchSessionBean();
        CourseCollabSessionParam param = new CourseCollabSessionParam();
        param.setLaunchUrl(StringUtil.isEmpty(bean.getLaunchUrl()) ? "" : bean.getLaunchUrl());
        return param;
    }

    /**
     * A classroom gets an option only if guests are allowed, the link is non-empty and the session
     * is active; other sessions need only the first two. E.g. an inactive classroom that allows
     * guests and has a link gets null, while an inactive other session with the same values gets
     * an option carrying the link.
     */
    public static CourseCollabSessionSettingOption createSettingOption
            (String guestLinkUrl, CourseCollabSessionItemType sessionItemType, boolean isActive, boolean isAllowGuest) {
        CourseCollabSessionSettingOption settingOption = null;
        switch (sessionItemType) {
            case CLASS_ROOM:
                settingOption = (!isAllowGuest || StringUtil.isEmpty(guestLinkUrl) || !isActive)?
                        null : new CourseCollabSessionSettingOption();
                if (null != settingOption) {
                    settingOption.setGuestLinkUrl(guestLinkUrl);
                }
                break;
            case OTHER_SESSION:
                settingOption = (!isAllowGuest || StringUtil.isEmpty(guestLinkUrl))?
                        null : new CourseCollabSessionSettingOption();
                if (null != settingOption) {
                    settingOption.setGuestLinkUrl(guestLinkUrl);
                }
                break;
        }
        return settingOption;
    }

    /**
     * Starts as CLASS_ROOM, so a type value that matches no case is treated as a classroom.
     */
    public static CourseCollabSessionItemType getSessionItemType(int collaborateSessionType) {
        CourseCollabSessionItemType sessionItemType = CourseCollabSessionItemType.CLASS_ROOM;
        switch (SharedConst.CollabSessionType.getTypeFromValue(collaborateSessionType)) {
            case COURSE_ROOM:
                sessionItemType = CourseCollabSessionItemType.CLASS_ROOM;
                break;
            case PUBLIC:
            case SHARED:
            case COURSE:
            case VROOM:
            case UER_ROOM:
                sessionItemType = CourseCollabSessionItemType.OTHER_SESSION;
                break;
        }
        return sessionItemType;
    }

    /**
     * Only Long.MAX_VALUE is changed, to 0; every other value, including negatives, passes
     * through.
     */
    public static long normalizeEndTime(long endTime) {
        if(endTime == Long.MAX_VALUE) {
            return 0;
        }
        return endTime;
    }
}
