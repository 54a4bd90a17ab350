/*
 * String keys in three start/end pairs that mark loading the grade base, showing or hiding
 * courses, and switching term in the grade base.
 */
package com.melnofen.android.bbgrades.instructor.util;

public class InstGradesConstant
{
    public final static String PERFORMANCE_GRADE_BASE_START = "load_grade_base_start";
    public final static String PERFORMANCE_GRADE_BASE_END = "load_grade_base_end";
    public final static String PERFORMANCE_SHOWHIDE_COURSE_START = "show_hide_grade_base_start";
    public final static String PERFORMANCE_SHOWHIDE_COURSE_END = "show_hide_grade_base_end";
    public final static String PERFORMANCE_SWITCH_GRADE_BASE_START = "switch_term_in_grade_base_begin";
    public final static String PERFORMANCE_SWITCH_GRADE_BASE_END = "switch_term_in_grade_base_end";
}
