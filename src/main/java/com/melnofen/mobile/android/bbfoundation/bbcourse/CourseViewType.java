package com.melnofen.mobile.android.bbfoundation.bbcourse;

/**
 * enum for different course view type
 */
public enum CourseViewType {
    ORIGINAL_COURSE_VIEW(0),
    ULTRA_COURSE_VIEW(1);

    private final int value;

    CourseViewType(int val) {
        value = val;
    }

    public int value() {
        return value;
    }

    /**
     * Use the value to retrieve the corresponding course view type
     * @param typeValue A valid CourseViewType should have (@CourseViewType).value() = input value
     * @return valid CourseViewType if exists; otherwise ULTRA_COURSE_VIEW will be returned
     */
    public static CourseViewType getTypeFromValue (int typeValue) {
        // Any value other than 0 or 1 falls back to ULTRA_COURSE_VIEW instead of failing.
        for (CourseViewType type : CourseViewType.values()) {
            if (type.value() == typeValue)
                return type;
        }

        return ULTRA_COURSE_VIEW;
    }
}
