/*
 * Lists the view calls the presenter makes: loading start and end, error text, showing or hiding
 * the course color bar, and replacing the assessments list with loaded data.
 */
package com.melnofen.android.bbcourseassessments.instructor;

import androidx.annotation.NonNull;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.bbcourseassessments.instructor.data.CourseAssessmentsData;

public interface CourseAssessmentsViewPagerViewer extends AbstractViewer {
    @Override
    void showLoading();

    @Override
    void loadingFinished();

    @Override
    void showError(@NonNull CharSequence message);

    void showCourseColorBar(int color);

    void hideCourseColorBar();

    void updateCourseAssessment(CourseAssessmentsData courseAssessmentsData);
}
