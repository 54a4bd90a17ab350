/*
 * Grade strategy choices, each with an explicit integer code that does not depend on declaration
 * order.
 */
package com.melnofen.android.assessmentdetail.data.assessmentDetail;

public enum GradeStrategyType {
    LAST(0),
    FIRST(1),
    LOWEST(2),
    HIGHEST(3),
    AVERAGE(4);

    private final int value;

    GradeStrategyType(int value) {
        this.value = value;
    }

    /**
     * Returns the constant whose code matches, for example 3 gives HIGHEST; any unknown code, such
     * as 7, falls back to LAST.
     */
    public static GradeStrategyType fromValue(int gradeStrategyType) {
        for (GradeStrategyType type : GradeStrategyType.values()) {
            if (type.value() == gradeStrategyType) {
                return type;
            }
        }
        return LAST;
    }

    public int value() {
        return value;
    }
}
