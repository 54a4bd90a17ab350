/*
 * Names of performance markers, paired as start and end for UI loading and for show/hide.
 */
package com.melnofen.android.bbcourse.util;

public class CourseTimelineConstant {
    public static final String PERFORMANCE_UI_LOADING_START = "loading_start";
    public static final String PERFORMANCE_UI_LOADING_END = "loading_end";
    public static final String PERFORMANCE_SHOW_HIDE_START = "show_hide_start";
    public static final String PERFORMANCE_SHOW_HIDE_END = "show_hide_end";
}
