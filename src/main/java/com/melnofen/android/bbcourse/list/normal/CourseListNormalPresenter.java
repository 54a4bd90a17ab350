package com.melnofen.android.bbcourse.list.normal;

import com.melnofen.android.bbcourse.list.CourseListBasePresenter;

/**
 * Presenter actions for the normal (display mode) list of one term's courses.
 */
public interface CourseListNormalPresenter extends CourseListBasePresenter {
    /**
     * courseCounts[1] is the number of courses that can be shown or hidden.
     */
    void checkToShowFtueState(int[] courseCounts);

    void switchToEdit();

    void startCourseContent(String organizationId);

    void onImproveExperienceButtonClicked(boolean isImproved, boolean isRating);

    void onPromptButtonClicked(boolean isImproved);
}
