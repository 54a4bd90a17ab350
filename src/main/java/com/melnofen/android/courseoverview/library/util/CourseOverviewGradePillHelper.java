/*
 * Grade pill helper that builds accessibility descriptions for grades. getContentDescription
 * checks emptiness first, then picks a string resource by grade type: points read out the score
 * and total, percentage, text and letter read out the pill's text, and completion has a fixed
 * label. The remaining methods only pass through to the base class's emptiness check and grade
 * getter and setter.
 */
package com.melnofen.android.courseoverview.library.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillHelper;

public class CourseOverviewGradePillHelper extends BbKitGradePillHelper
{

    /**
     * Set through setEmptyType; not read by getContentDescription here.
     */
    public int EMPTY_TYPE;
    public CourseOverviewGradePillHelper(@NonNull Context appContext)
    {
        super(appContext);
    }

    public void setEmptyType(int emptyType)
    {
        EMPTY_TYPE = emptyType;
    }

    @Nullable
    @Override
    public CharSequence getContentDescription()
    {

        // Checked first so getGrade() is not consulted for an empty pill.
        if (isEmpty())
        {
            return getEmptyContentDescription();
        }
        switch (getGrade().getGradeType())
        {
            case POINTS:
                // Score and total are each converted to double and passed through formatFraction
                // before being inserted into the points string.
                return mAppContext.getString(R.string.bb_courseoverview_accessibility_label_grade_points, BbKitGradePillHelper.formatFraction(getGrade().getScore().doubleValue()), BbKitGradePillHelper.formatFraction(getGrade().getTotalScore().doubleValue()));

            case PERCENTAGE:
            case TEXT:
            case LETTER:
                // These three types share one text string, filled with the same text the pill
                // displays.
                return mAppContext.getString(R.string.bb_courseoverview_accessibility_label_grade_text, getText());

            case COMPLETION:
                return mAppContext.getString(R.string.bb_courseoverview_accessibility_label_grade_completion);

            default:
                // Grade types without a case get no content description.
                return null;
        }
    }

    public boolean isCourseOverviewGradeEmpty(){
        return super.isEmpty();
    }

    public void setCourseOverviewGrade(Grade grade){
        super.setGrade(grade);
    }

    public Grade getCourseOverviewGrade(){
       return super.getGrade();
    }
}
