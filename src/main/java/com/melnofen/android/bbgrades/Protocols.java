/*
 * Holds the component name and parameter keys for opening course grades by course id, title and
 * organization flag.
 */
package com.melnofen.android.bbgrades;

public class Protocols {
    public interface CourseGrades {
        public static final String COMPONENT_NAME = "course_grades";
        public static final String PARAM_COURSE_ID = "course_id";
        public static final String PARAM_COURSE_NAME = "title";
        public static final String PARAM_IS_ORGANIZATION = "is_organization";
    }
}
