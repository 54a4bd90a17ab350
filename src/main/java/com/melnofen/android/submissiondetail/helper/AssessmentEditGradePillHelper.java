/*
 * Used while an attempt is being edited. It reads the grade's total score and shows it as a points
 * text in the submission pill style. When there is no grade, or the total is not a finite number,
 * it falls back to the base class's general empty text.
 */
package com.melnofen.android.submissiondetail.helper;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillHelper;

/**
 * Grade pill of a question while the attempt is edited: nothing is graded yet, so the pill shows
 * the points the question is worth, in the submission's pill style.
 */
public class AssessmentEditGradePillHelper extends BbKitGradePillHelper
{
    public AssessmentEditGradePillHelper(@NonNull Context context)
    {
        super(context);
        // Assigned after the base constructor has run, so this style replaces any value set during
        // construction.
        style = R.style.BbSubmissionGradePillViewStyle;
    }

    @Override
    public boolean isEmpty()
    {
        Grade grade = getGrade();
        return grade == null || !isFiniteNumber(grade.getTotalScore());
    }

    @Nullable
    @Override
    public CharSequence getText(int textType)
    {
        if (isEmpty())
        {
            return getTextEmptyGeneral();
        }
        // When isEmpty is false, getGrade is non-null here and its total is finite, so it can be
        // formatted as a fraction.
        return mAppContext.getString(R.string.bbkit_content_points, formatFraction(getGrade().getTotalScore()));
    }

    @Nullable
    @Override
    public CharSequence getContentDescription()
    {
        // The content description reuses the shown text; getText ignores its text type argument.
        return getText(0);
    }
}
