/*
 * Declares the operations a presenter calls on the course overview screen. They cover showing and
 * hiding loading states, filling and updating a list of CourseOverviewBaseItemData items, and
 * setting the title, favorite icon and color bar. They also open a follow-up screen for each kind
 * of item. The interface extends AbstractViewer and holds no state of its own, so any order of
 * calls is left to the presenter and the implementation that use it.
 */
package com.melnofen.android.courseoverview.library;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.courseoverview.library.data.CourseOverview;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseMaterialItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewAttentionData;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewBaseItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.GradesItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.InstructorItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.NextDueItemData;

import java.util.List;

/**
 * Defines the Viewer in CourseOverview
 *
 */

public interface CourseOverviewViewer extends AbstractViewer {


    void setTitle(@NonNull String title);

    /**
     * Get the course id.
     *
     * @return the course id.
     */
    String getCourseId();

    Context getContext();

    /**
     * initialize the view.
     */
    void initView(View containerView);

    void showSkeletonLoading();

    /**
     * Takes the full item list, whereas the two notify methods below pass either an added batch or
     * one changed item.
     */
    void loadAllItems(List<CourseOverviewBaseItemData> items);

    void notifyItemRangeAdded(List<CourseOverviewBaseItemData> items);

    void notifyItemChanges(CourseOverviewBaseItemData item);

    void notifyNeedAttentionRemoved();

    void notifyInstructListChanged(List<InstructorItemData> itemList);

    boolean isOrganization();

    void hideLoading();

    void setCourseFavoriteStatusIcon(CourseOverview mCourseOverview);

    /**
     * Lets the viewer inspect a CommonException first; the returned flag is the only result the
     * caller receives.
     */
    boolean handleSpecialError(CommonException ce);

    void startWebOnlyDialog();

    void startCourseDetail(CourseMaterialItemData item);

    void hideCourseColorBar();

    void showCourseColorBar(int color);

    void startNextDue(NextDueItemData item);

    void startCourseContent(CourseMaterialItemData item);

    void startGrade(GradesItemData item);

    void startAssessments(CourseMaterialItemData item);

    void startCourseAssessments(CourseMaterialItemData item);

    void startCourseCollabSessions(CourseMaterialItemData item);

    void startDiscussions(CourseMaterialItemData item);

    void startAnnouncements(CourseMaterialItemData item);

    void startCourseMessages(InstructorItemData item);

    boolean isFromCache();

    /**
     * Unlike the other start methods, this one takes a separate content id alongside the attention
     * data.
     */
    void startAssessmentOverview(CourseOverviewAttentionData data, String contentId);

    boolean isSkeletonLoading();
}
