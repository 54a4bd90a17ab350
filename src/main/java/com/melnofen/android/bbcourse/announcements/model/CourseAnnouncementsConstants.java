/*
 * Shared names for the announcements feature: string keys and tags plus one int request code. The
 * presenter logs PERFORMANCE_LOADING_START and PERFORMANCE_LOADING_END through PerformanceLogUtil
 * when a load starts and ends. It uses COURSE_ANNOUNCEMENT_ERROR as the log tag for errors that
 * are neither offline nor handled by the viewer.
 */
package com.melnofen.android.bbcourse.announcements.model;

/**
 * @purpose Course Announcement constants
 */
public class CourseAnnouncementsConstants {

    public static final String COURSE_ID = "course_id";
    public static final String COURSE_ANNOUNCEMENT_CREATE = "course_announcement_create";
    public static final String IS_DRAFT = "is_draft";
    public static final String ANNOUNCEMENT_RETURN_TAG = "ANNOUNCEMENT_RETURN_TAG";
    public static final String IS_PREVIEW = "is_preview";
    public static final String IS_EDITABLE = "is_editable";
    public static final int ANNOUNCEMENT_REQUEST_CODE = 3;
    public static final String ANNOUNCEMENT_ID = "announcementId";
    public static final String FOCUS_INDEX = "focusIndex";
    public static final String COURSE_ANNOUNCEMENT_ERROR = "COURSE_ANNOUNCEMENT_ERROR";
    public static final String NEW_ANNOUNCEMENT_SEND_EMAIL = "NEW_ANNOUNCEMENT_SEND_EMAIL";
    public static final String PERFORMANCE_LOADING_START = "loading_start";
    public static final String PERFORMANCE_LOADING_END = "loading_end";
    public static final String IS_ORGANIZATION = "is_organization";
    public static final String COURSE_TIMELINE_COMPONENT = "course_timeline";
    public static final String IS_COURSE_COMPLETE = "is_course_complete";
    public static final String IS_FROM_CACHE = "IS_FROM_CACHE";
}
