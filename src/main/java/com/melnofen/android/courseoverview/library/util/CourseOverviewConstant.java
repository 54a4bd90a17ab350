/*
 * String event keys for performance logging, paired as start and end markers for overall loading
 * and for the need-attention section.
 */
package com.melnofen.android.courseoverview.library.util;

public class CourseOverviewConstant {
    public static final String PERFORMANCE_LOADING_START = "loading_start";
    public static final String PERFORMANCE_LOADING_END = "loading_end";
    public static final String PERFORMANCE_NEED_ATTENTION_LOADING_START = "need_attention_loading_start";
    public static final String PERFORMANCE_NEED_ATTENTION_LOADING_END = "need_attention_loading_end";
}
