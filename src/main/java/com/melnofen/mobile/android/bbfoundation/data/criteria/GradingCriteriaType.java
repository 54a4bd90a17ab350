package com.melnofen.mobile.android.bbfoundation.data.criteria;

/**
 * Enums to define the grading criteria type
 */
public enum GradingCriteriaType
{
    /**
     * Default grading criteria type
     */
    NO_POINTS(0),
    /**
     * Grading criteria by points
     */
    POINTS(1),
    /**
     * Grading criteria by point ranges
     */
    POINT_RANGE(2),
    /**
     * Grading criteria by percentage
     */
    PERCENTAGE(3),
    /**
     * Grading criteria by percentage range
     */
    PERCENTAGE_RANGE(4);

    /**
     * Value of grading criteria type
     */
    private final int value;

    /**
     * value() currently equals the ordinal for every constant. The parcel code in the criteria
     * classes uses ordinals, not this value.
     */
    private GradingCriteriaType(int value) {
        this.value = value;
    }

    /**
         * Helper function to get the grading criteria type by corresponting value.
         * @param value Value as input
     * @return Corresponding grading criteria type
     */
    public static GradingCriteriaType getTypeFromValue(int value) {
        // This is a linear search over five constants. It matches on value(), not on the ordinal.
        for (GradingCriteriaType status : GradingCriteriaType.values()) {
            if (value == status.value()) {
                return status;
            }
        }

        // Unknown values fall back to NO_POINTS rather than returning null.
        return GradingCriteriaType.NO_POINTS;
    }

    /**
     * Get the value of grading criteria type
     * @return Value of grading criteria type
     */
    public int value() {
        return this.value;
    }
}
