package com.melnofen.mobile.android.bbfoundation.data.grade;

/**
 * Grade category corresponding to grading category types.
 */
public enum  GradeCategory {
    /**
     * Corresponds to Test grading category.
     */
    TEST(0),
    /**
     * Corresponds to Assignment grading category.
     */
    ASSIGNMENT(1),
    /**
     * Corresponds to Survey grading category.
     */
    SURVEY(2),
    /**
     * Corresponds to Exam grading category.
     */
    EXAM(3),
    /**
     * Corresponds to Homework grading category.
     */
    HOMEWORK(4),
    /**
     * Corresponds to Presentation grading category.
     */
    PRESENTATION(5),
    /**
     * Corresponds to Quiz grading category.
     */
    QUIZ(6),
    /**
     * Corresponds to Discussion grading category.
     */
    DISCUSSION(7),
    /**
     * Corresponds to CustomAssessment grading category
     */
    CUSTOM_ASSESSMENT(8),
    /**
     * Corresponds to other, unsupported grading categories.
     */
    UNSUPPORTED(100)
    ;


    /**
     * The value for the grade category.
     */
    private final int mValue;

    /**
     * The values are not contiguous. UNSUPPORTED is 100, so value() cannot be used as an index
     * into values().
     */
    private GradeCategory(int value)
    {
        mValue = value;
    }

    /**
     * Returns the GradeCategory value from the given integer.
     * @param value the input value
     * @return the corresponding grade category, null if valur is not correct.
     */
    public static GradeCategory fromValue(int value)
    {
        // The search matches on mValue, not on the ordinal.
        for(GradeCategory category : values())
        {
            if(category.mValue == value)
            {
                return category;
            }
        }

        // Unknown values, including 9 through 99, return null rather than UNSUPPORTED. Callers
        // must handle null.
        return null;
    }

    /**
     * Returns the integer value of the grade category
     * @return integer value of grade category
     */
    public int value() {
        return mValue;
    }
}
