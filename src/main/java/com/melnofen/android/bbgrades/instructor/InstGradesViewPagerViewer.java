/*
 * Declares what a presenter can ask of the instructor grades pager screen: loading and error
 * states, per-term course card lists, edit-mode switching, the bottom view, the header text and
 * the empty page. Several list calls also carry an isStarted flag alongside the data.
 */
package com.melnofen.android.bbgrades.instructor;

import androidx.annotation.NonNull;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.CourseCard;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Term;

import java.util.List;

public interface InstGradesViewPagerViewer extends AbstractViewer {
  @Override
  void loadingFinished();

  @Override
  void showError(@NonNull CharSequence message);

  @Override
  void showLoading();

  void updateBottomViewImmediately(boolean isStarted);

  void updateBottomView(boolean isStarted);

  void updateCourseCardOfTerm(String termId, List<CourseCard> cards, boolean isStarted);

  /**
   * Unlike updateCourseCardOfTerm, this also says whether a hidden item has already been added for
   * the term.
   */
  void appendCourseCardToTerm(String termId, List<CourseCard> cards, boolean isStarted, boolean hasHiddenItemAdded);

  void switchEditMode(boolean needScrollToHeader);

  void showEditStatus();

  void updateCourseStarted();

  /**
   * Pager settings are passed with the term, so the view can apply the page limit and current page
   * in the same update.
   */
  void updateTerm(Term term, int offscreenPageLimit, int currentItem);

  void updateTerms(@NonNull List<? extends Term> terms, int offscreenPageLimit);

  void setActionViewVisibility(boolean visible);

  void scrollToHeader(String termId);

  void updateHeaderText(CharSequence headerText);

  void showEmptyPage(String errorMessage);

  void setUpdateButtonEnabled(boolean enabled);

  void allowEditCourse();

  void disableEditCourse();
}
