/*
 * Constants shared by the course messages module: two component identifiers, the codes a user's
 * course role is compared against, an enum naming the DELETE and UN_READ operations, and a
 * single-click duration.
 */
package com.melnofen.android.coursemessages.library.util;

public class CourseMessageConstants {

    public static final String COURSE_OVERVIEW_COMPONENT = "course_overview";
    public static final String COURSE_TIMELINE_COMPONENT = "course_timeline";

    public static final String USER_ROLE_STUDENT = "S";
    public static final String USER_ROLE_INSTRUCTOR = "P";
    public static final String USER_ROLE_TEACHING_ASSISTANT = "T";
    public static final String USER_ROLE_COURSE_FACILITATOR = "BB_FACILITATOR";
    public static final String USER_ROLE_COURSE_BUILDER = "B";
    public static final String USER_ROLE_GRADER = "G";
    public static final String USER_ROLE_GUEST = "U";

    public enum ProcessLoading {
        DELETE,
        UN_READ
    }

    public static final long SINGLE_CLICK_DURATION = 600;
}
