/*
 * Holds four int constants, numbered 0 through 3, that name grade expand modes; nothing else lives
 * here.
 */
package com.melnofen.mobile.android.bbfoundation.data.grade;

/**
 * Class represents grade expand type
 */
public class GradeExpandType {
    public final static int GRADE_NORMAL_LOGIC = 0;
    public final static int GRADE_FULL = 1;
    public final static int GRADE_FULL_CLOSE = 2;
    public final static int GRADE_DOTED_ULTRA_LOGIC = 3;
}
