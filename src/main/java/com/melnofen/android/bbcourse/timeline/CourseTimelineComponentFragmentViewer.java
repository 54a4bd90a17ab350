/*
 * View contract the timeline presenter drives from the main thread. It covers the bottom action
 * bar, the per-term edit page, the update button, head and pager visibility state, the first-time
 * dialog and redrawing the term list.
 */
package com.melnofen.android.bbcourse.timeline;

import androidx.annotation.NonNull;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.bbcourse.timeline.data.Term;

import java.util.List;

public interface CourseTimelineComponentFragmentViewer extends AbstractViewer {

    void showBottomView();

    void hideBottomView();

    void showBottomViewImmediately();

    void hideBottomViewImmediately();

    void showEditPage(Term term);

    void hideEditPage();

    void restoreEditPage(Term term);

    void disableUpdateButton();

    void hideHeadViewViewPagerVisibilityState();

    void restoredHeadViewViewPagerVisibilityState();

    void enableUpdateButton();

    void changeCourseStarted();

    void showFtueDialog();

    void showFtueDialog(boolean isHiddenViewVisibleToUser);

    void dismissFtueDialog();

    /**
     * `termPosition` is the index of the term the timeline should show, within `terms`.
     */
    void updateCourseTimeline(@NonNull List<? extends Term> terms, int termPosition);
}
