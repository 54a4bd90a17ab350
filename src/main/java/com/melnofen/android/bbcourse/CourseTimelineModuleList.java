/*
 * Holds the component name "feedback" as a shared constant.
 */
package com.melnofen.android.bbcourse;

public class CourseTimelineModuleList {
    public static final String COMPONENT_NAME_FEEDBACK = "feedback";
}
