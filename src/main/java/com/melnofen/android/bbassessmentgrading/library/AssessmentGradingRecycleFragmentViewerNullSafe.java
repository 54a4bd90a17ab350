/*
 * Wraps an optional AssessmentGradingRecycleFragmentViewer so that callers can use any viewer
 * method at any moment without first checking whether a view exists or is still attached. Every
 * forwarding method first asks isAdded(), which is true only when the delegate is non-null and
 * itself reports being added. When that check fails, void methods do nothing and boolean queries
 * return false. The only state kept is the delegate reference, which is fixed when the wrapper is
 * built.
 */
package com.melnofen.android.bbassessmentgrading.library;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingAssignmentSection;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingStickyData;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;

import java.util.List;

public final class AssessmentGradingRecycleFragmentViewerNullSafe
  implements AssessmentGradingRecycleFragmentViewer
{
  /**
   * May be null from construction onward; because it is final, a wrapper built with null stays
   * inert for its whole life, and every call becomes a no-op or returns false.
   */
  @Nullable
  public final AssessmentGradingRecycleFragmentViewer delegate;
  
  public AssessmentGradingRecycleFragmentViewerNullSafe(@Nullable AssessmentGradingRecycleFragmentViewer delegate)
  {
    this.delegate = delegate;
  }
  
  /**
   * When the view is detached, the exception is dropped here: it is neither logged nor rethrown by
   * this wrapper.
   */
  @Override
  public void handleException(@NonNull CommonException commonException)
  {
    if (isAdded()) {
      if (this.delegate != null) {
        this.delegate.handleException(commonException);
      }
    }
  }
  
  /**
   * The single gate for all forwarding in this class: a null delegate, or one that reports it is
   * not added, both yield false, so no call reaches a detached view.
   */
  @Override
  public boolean isAdded()
  {
    return (this.delegate != null) && (this.delegate.isAdded());
  }
  
  /**
   * Returns false rather than failing when no attached view exists, so a caller gets the same
   * answer for a missing view as for a lost connection.
   */
  @Override
  public boolean isConnectedToInternet()
  {
    if (isAdded()) {
      if (this.delegate != null) {
        return this.delegate.isConnectedToInternet();
      }
    }
    return false;
  }
  
  /**
   * Likewise answers false without an attached view, so callers that branch on it see any
   * throwable as not an offline-mode error.
   */
  @Override
  public boolean isOfflineModeError(Throwable throwable)
  {
    if (isAdded()) {
      if (this.delegate != null) {
        return this.delegate.isOfflineModeError(throwable);
      }
    }
    return false;
  }
  
  @Override
  public void loadingFinished()
  {
    if (isAdded()) {
      if (this.delegate != null) {
        this.delegate.loadingFinished();
      }
    }
  }
  
  /**
   * Even this state update is skipped while detached, so a drafted submission id reported after
   * the view has gone is not recorded through this path.
   */
  @Override
  public void saveDraftedSubmissionId(String submissionId)
  {
    if (isAdded()) {
      if (this.delegate != null) {
        this.delegate.saveDraftedSubmissionId(submissionId);
      }
    }
  }
  
  @Override
  public void showDraftCriteriaFail(AssessmentGradingStickyData stickyData, Throwable throwable)
  {
    if (isAdded()) {
      if (this.delegate != null) {
        this.delegate.showDraftCriteriaFail(stickyData, throwable);
      }
    }
  }
  
  @Override
  public void showDraftCriteriaLoading(AssessmentGradingStickyData stickyData)
  {
    if (isAdded()) {
      if (this.delegate != null) {
        this.delegate.showDraftCriteriaLoading(stickyData);
      }
    }
  }
  
  @Override
  public void showDraftCriteriaSuccess(AssessmentGradingStickyData stickyData)
  {
    if (isAdded()) {
      if (this.delegate != null) {
        this.delegate.showDraftCriteriaSuccess(stickyData);
      }
    }
  }
  
  @Override
  public void showDraftSubmissionGradeFail(AssessmentGradingStickyData stickyData, Throwable throwable)
  {
    if (isAdded()) {
      if (this.delegate != null) {
        this.delegate.showDraftSubmissionGradeFail(stickyData, throwable);
      }
    }
  }
  
  @Override
  public void showDraftSubmissionGradeLoading(AssessmentGradingStickyData stickyData)
  {
    if (isAdded()) {
      if (this.delegate != null) {
        this.delegate.showDraftSubmissionGradeLoading(stickyData);
      }
    }
  }
  
  @Override
  public void showDraftSubmissionGradeSuccess(AssessmentGradingStickyData stickyData)
  {
    if (isAdded()) {
      if (this.delegate != null) {
        this.delegate.showDraftSubmissionGradeSuccess(stickyData);
      }
    }
  }
  
  @Override
  public void showError(CharSequence message)
  {
    if (isAdded()) {
      if (this.delegate != null) {
        this.delegate.showError(message);
      }
    }
  }
  
  @Override
  public void showLoading()
  {
    if (isAdded()) {
      if (this.delegate != null) {
        this.delegate.showLoading();
      }
    }
  }
  
  @Override
  public void showOfflineMsg(@Nullable OfflineMsgViewer.RetryAction retryAction)
  {
    if (isAdded()) {
      if (this.delegate != null) {
        this.delegate.showOfflineMsg(retryAction);
      }
    }
  }
  
  @Override
  public void showSubmissionHeaderAccommodations()
  {
    if (isAdded()) {
      if (this.delegate != null) {
        this.delegate.showSubmissionHeaderAccommodations();
      }
    }
  }
  
  @Override
  public void showUnavailableDialog(AssessmentGradingStickyData stickyData)
  {
    if (isAdded()) {
      if (this.delegate != null) {
        this.delegate.showUnavailableDialog(stickyData);
      }
    }
  }
  
  @Override
  public void syncColumnId2Fragment(String columnId)
  {
    if (isAdded()) {
      if (this.delegate != null) {
        this.delegate.syncColumnId2Fragment(columnId);
      }
    }
  }
  
  /**
   * A possibly null stickyData and both flags pass through unchanged; the wrapper gives the flags
   * no meaning of its own.
   */
  @Override
  public void updateCriteria(@Nullable AssessmentGradingStickyData stickyData, boolean firstFlag, boolean secondFlag)
  {
    if (isAdded()) {
      if (this.delegate != null) {
        this.delegate.updateCriteria(stickyData, firstFlag, secondFlag);
      }
    }
  }
  
  @Override
  public void updateSubmissionHeader(@Nullable AssessmentGradingStickyData stickyData)
  {
    if (isAdded()) {
      if (this.delegate != null) {
        this.delegate.updateSubmissionHeader(stickyData);
      }
    }
  }
  
  @Override
  public void updateSubmissionHeaderText(String headerText)
  {
    if (isAdded()) {
      if (this.delegate != null) {
        this.delegate.updateSubmissionHeaderText(headerText);
      }
    }
  }
  
  @Override
  public void updateSubmissionList(List<AssessmentGradingAssignmentSection> sections)
  {
    if (isAdded()) {
      if (this.delegate != null) {
        this.delegate.updateSubmissionList(sections);
      }
    }
  }
  
  /**
   * This second showError overload is gated the same way, and the wrapper does not route one
   * overload into the other, so the delegate sees exactly the form the caller used.
   */
  @Override
  public void showError(BbKitErrorBar.ErrorStyle errorStyle, CharSequence message)
  {
    if (isAdded()) {
      if (this.delegate != null) {
        this.delegate.showError(errorStyle, message);
      }
    }
  }
  
  /**
   * The three-argument form forwards message, retryAction and view exactly as given, each of which
   * may be null.
   */
  @Override
  public void showOfflineMsg(@Nullable CharSequence message, @Nullable OfflineMsgViewer.RetryAction retryAction, @Nullable View view)
  {
    if (isAdded()) {
      if (this.delegate != null) {
        this.delegate.showOfflineMsg(message, retryAction, view);
      }
    }
  }
}
