/*
 * Hosts a horizontal pager of submissions to grade, with an extra batch summary page at the end,
 * inside a vertical-indicator base fragment. initCustomView fills the adapter from the shared
 * AssessmentGradingDataHelper singleton (submission ids, start index, grade status, drafted ids),
 * opens the pager at the chosen submission, and attaches a page-change listener and an indicator
 * strategy. Page selection arrives through the listener, a runnable posted after the first layout,
 * or the offline retry action, and all three go into fetchPage. fetchPage asks that page to load
 * its grading and tells the activity-level main fragment to show a loading grade pill. Grade-pill
 * messages travel both ways: scroll events send actions to the main fragment found by component
 * id, while onGradePillCallback relays callbacks to the page currently shown. The
 * drafted-submission set lives in the singleton and is saved and restored across instance state
 * here.
 */
package com.melnofen.android.bbassessmentgrading.library;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbassessmentgrading.library.adapter.AssessmentGradingSubmissionsViewPagerAdapter;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingDataHelper;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingStickyData;
import com.melnofen.android.feature.scrollable.CustomViewPager;
import com.melnofen.android.feature.vertical.adapter.VerticalViewPagerAdapter;
import com.melnofen.android.feature.vertical.fragment.VerticalScrollableBaseFragment;
import com.melnofen.android.feature.vertical.fragment.VerticalViewPagerIndicatorFragment;
import com.melnofen.android.feature.vertical.view.AppKitIndicatorView;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.fragment.BbKitParallelFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AssessmentGradingViewPagerFragment
  extends VerticalViewPagerIndicatorFragment<BbPresenter, AssessmentGradingSubmissionsViewPagerAdapter>
  implements GradePillInterface.Callback
{
  /**
   * Bound in initCustomView; the null checks in the header methods cover calls that arrive before
   * that binding.
   */
  public BbKitTextView headerTextView2;
  
  /**
   * position is a raw pager index, used directly to look up the adapter's weakly held page; if
   * that page has already been collected the reference yields null and nothing is fetched.
   */
  public final void fetchPage(int position)
  {
    VerticalScrollableBaseFragment pageFragment = (VerticalScrollableBaseFragment)((WeakReference)this.mAdapter.getFragments().get(position)).get();
    if (pageFragment != null)
    {
      // The main fragment must exist because the pill update below is sent to it. The summary
      // index is 0 in right-to-left layouts and getRealCount() - 1 otherwise; for example, with
      // getRealCount() of 4 the summary is index 3 in LTR and 0 in RTL.
      Fragment currentFragment = findCurrentFragment();
      // the last page shows the batch summary and has no grading to fetch
      if ((currentFragment != null) && (position != (BbRtlUtil.isRtl(getView()) ? 0 : this.mAdapter.getRealCount() - 1)) && (pageFragment instanceof AssessmentGradingRecycleFragment))
      {
        AssessmentGradingRecycleFragment recycleFragment = (AssessmentGradingRecycleFragment)pageFragment;
        recycleFragment.fetchAssessmentGrading();
        AssessmentGradingStickyData stickyData = recycleFragment.getStickyData();
        // The loading pill is shown only for sticky data marked as criteria, and only while the
        // main fragment's rubric panel is visible; the cast requires the main fragment to
        // implement GradePillInterface.Action.
        if ((stickyData != null) && (stickyData.isCriteria()) && ((currentFragment instanceof AssessmentGradingMainFragment)) && (((AssessmentGradingMainFragment)currentFragment).isGradeRubricFragmentShown())) {
          ((GradePillInterface.Action)currentFragment).onGradePillAction(GradePillInterface.Action.ACTION_SHOW_GRADE_PAGE_LOADING, stickyData);
        }
      }
    }
  }
  
  /**
   * Static accessors used by the anonymous listener, runnable and retry action created in this
   * class to reach the pager and adapter.
   */
  public static CustomViewPager getPager(AssessmentGradingViewPagerFragment fragment)
  {
    return fragment.mViewPager;
  }
  
  public static VerticalViewPagerAdapter getPagerAdapter(AssessmentGradingViewPagerFragment fragment)
  {
    return fragment.mAdapter;
  }
  
  public static VerticalViewPagerAdapter adapterForCount(AssessmentGradingViewPagerFragment fragment)
  {
    return fragment.mAdapter;
  }
  
  /**
   * Looks up the activity-level fragment tagged with the singleton's componentId, not the current
   * pager page (getCurrentShowingFragment gives that). Returns null when there is no activity or
   * when no fragment carries that tag.
   */
  @Nullable
  public final Fragment findCurrentFragment()
  {
    FragmentActivity activity = getAppCompatActivity();
    if (activity != null) {
      return activity.getSupportFragmentManager().findFragmentByTag(AssessmentGradingDataHelper.getInstance().componentId);
    }
    return null;
  }
  
  public static Fragment currentFragmentOf(AssessmentGradingViewPagerFragment fragment)
  {
    return fragment.findCurrentFragment();
  }
  
  /**
   * Only logs at debug level under the GradingViewPager tag; it takes no action on the pager.
   */
  public static void logCancelDrag(String message)
  {
    logDebugMessage(message);
  }
  
  public static void logDebugMessage(String message)
  {
    Logr.debug("GradingViewPager", message);
  }
  
  /**
   * Static entry point through which the listener, the posted runnable and the retry action all
   * reach fetchPage.
   */
  public static void selectPage(AssessmentGradingViewPagerFragment fragment, int position)
  {
    fragment.fetchPage(position);
  }
  
  /**
   * Retrying after an offline error refetches whatever page the pager shows at retry time, not a
   * position stored when the error occurred.
   */
  @Override
  public OfflineMsgViewer.RetryAction createOfflineRetryAction()
  {
    return new OfflineMsgViewer.RetryAction()
    {
      @Override
      public void retry()
      {
        AssessmentGradingViewPagerFragment fragment = AssessmentGradingViewPagerFragment.this;
        AssessmentGradingViewPagerFragment.selectPage(fragment, AssessmentGradingViewPagerFragment.getOfflineViewPager(fragment).getCurrentItem());
      }
    };
  }
  
  @Override
  public AssessmentGradingSubmissionsViewPagerAdapter createViewPagerAdapter()
  {
    // Pages are created through the child fragment manager, so they belong to this fragment rather
    // than to the activity.
    return new AssessmentGradingSubmissionsViewPagerAdapter(getChildFragmentManager(), this);
  }
  
  /**
   * The cast assumes the adapter's primary item is a VerticalScrollableBaseFragment.
   */
  public VerticalScrollableBaseFragment getCurrentShowingFragment()
  {
    return (VerticalScrollableBaseFragment)this.mAdapter.getCurrentPrimaryItem();
  }
  
  public static CustomViewPager getOfflineViewPager(AssessmentGradingViewPagerFragment fragment)
  {
    return fragment.mViewPager;
  }
  
  public static CustomViewPager getPostViewPager(AssessmentGradingViewPagerFragment fragment)
  {
    return fragment.mViewPager;
  }
  
  @Override
  public void initCustomView(Bundle savedInstanceState)
  {
    super.initCustomView(savedInstanceState);
    setHeaderView(R.layout.assessment_grading_view_pager_list_header_content_layout, R.id.assessment_grading_view_pager_list_header_text);
    getContentView().setBackgroundColor(getResources().getColor(R.color.bbkit_bg_grey));
    // Taken from the header inflated just above, so this line must follow setHeaderView or the
    // lookup has nothing to find.
    this.headerTextView2 = ((BbKitTextView)findViewById(R.id.assessment_grading_view_pager_list_header_text));
    // Keeps one page on each side of the current one alive in the pager.
    this.mViewPager.setOffscreenPageLimit(1);
    // The adapter must hold the submission ids before the singleton's submissionIndex is mapped
    // through getDefaultStartIndex and applied as the current item.
    this.mAdapter.dataUpdated(AssessmentGradingDataHelper.getInstance().submissionIds);
    this.mAdapter.enableCarousel(false);
    this.mViewPager.setCurrentItem(this.mAdapter.getDefaultStartIndex(AssessmentGradingDataHelper.getInstance().submissionIndex));
    ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener()
    {
      // Set when a user drag begins and cleared on page selection, so at idle it tells a drag that
      // settled back on the same page apart from one that changed page.
      public boolean dragging = false;
      
      // Maps the pager's raw current item through getRealPosition and compares it with the summary
      // index: 0 in right-to-left layouts, otherwise getRealCount() - 1.
      public final boolean isOnLastPage()
      {
        int lastPosition = BbRtlUtil.isRtl(AssessmentGradingViewPagerFragment.this.getView()) ? 0
            : ((AssessmentGradingSubmissionsViewPagerAdapter)AssessmentGradingViewPagerFragment.adapterForCount(AssessmentGradingViewPagerFragment.this)).getRealCount() - 1;
        return ((AssessmentGradingSubmissionsViewPagerAdapter)AssessmentGradingViewPagerFragment.getPagerAdapter(AssessmentGradingViewPagerFragment.this))
            .getRealPosition(AssessmentGradingViewPagerFragment.getPager(AssessmentGradingViewPagerFragment.this).getCurrentItem()) == lastPosition;
      }
      
      // Sends the action with null sticky data to the main fragment, and does nothing if no such
      // fragment is found or it does not implement GradePillInterface.Action.
      public final void notifyGradePill(int action)
      {
        Fragment fragment = AssessmentGradingViewPagerFragment.currentFragmentOf(AssessmentGradingViewPagerFragment.this);
        if ((fragment != null) && ((fragment instanceof GradePillInterface.Action))) {
          ((GradePillInterface.Action)fragment).onGradePillAction(action, null);
        }
      }
      
      @Override
      public void onPageScrollStateChanged(int state)
      {
        super.onPageScrollStateChanged(state);
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
          this.dragging = true;
        }
        // Computed on every state change but used only when the pager reaches idle.
        boolean onLastPage = isOnLastPage();
        if (state == ViewPager.SCROLL_STATE_IDLE) {
          // Settling on the summary page hides the main fragment's parallel sub-fragment, but only
          // if the rubric panel is shown and that sub-fragment is a BbKitParallelFragment.
          if (onLastPage)
          {
            Fragment fragment = AssessmentGradingViewPagerFragment.currentFragmentOf(AssessmentGradingViewPagerFragment.this);
            if ((fragment instanceof AssessmentGradingMainFragment) && (((AssessmentGradingMainFragment)fragment).isGradeRubricFragmentShown()))
            {
              Fragment parallelFragment = fragment.getChildFragmentManager().findFragmentById(R.id.assessment_grading_main_parallel_fragment);
              if ((parallelFragment != null) && ((parallelFragment instanceof BbKitParallelFragment))) {
                ((BbKitParallelFragment)parallelFragment).showSubFragment(false);
              }
            }
          }
          else if (this.dragging)
          {
            // Reaching idle after a drag that onPageSelected never cleared means the drag returned
            // to the same submission, so the pill is moved from the loading state set during
            // scrolling back to rubric success.
            AssessmentGradingViewPagerFragment.logCancelDrag("Cancel dragging");
            notifyGradePill(GradePillInterface.Action.ACTION_SHOW_GRADE_RUBRIC_SUCCESS);
          }
        }
      }
      
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
      {
        // Offsets of 5 pixels or less are ignored; any larger scroll away from a submission page
        // puts the pill into loading, which either a page change or the cancelled-drag branch
        // resolves later.
        if ((Math.abs(positionOffsetPixels) > 5) && (!isOnLastPage())) {
          notifyGradePill(GradePillInterface.Action.ACTION_SHOW_GRADE_PAGE_LOADING);
        }
      }
      
      @Override
      public void onPageSelected(int position)
      {
        // The fetch runs first, then dragging is cleared, so the idle state that follows a real
        // page change is not taken for a cancelled drag.
        AssessmentGradingViewPagerFragment.selectPage(AssessmentGradingViewPagerFragment.this, position);
        this.dragging = false;
      }
    };
    this.mViewPager.addOnPageChangeListener(pageChangeListener);
    // The listener was attached after setCurrentItem, so it never saw the start page; posting
    // delays this first fetch until the pager has run its layout.
    this.mViewPager.post(new Runnable()
    {
      @Override
      public void run()
      {
        AssessmentGradingViewPagerFragment fragment = AssessmentGradingViewPagerFragment.this;
        AssessmentGradingViewPagerFragment.selectPage(fragment, AssessmentGradingViewPagerFragment.getPostViewPager(fragment).getCurrentItem());
      }
    });
    AppKitIndicatorView.DefaultStrategy indicatorStrategy = new AppKitIndicatorView.DefaultStrategy()
    {
      @Override
      public String getIndicatorContent(@NotNull AppKitIndicatorView indicatorView, int index, int count)
      {
        // count includes the summary slot, so submissions number count - 1; for example, a count
        // of 5 means 4 submissions.
        int submissionCount = count - 1;
        if (isLastIndex(index, count))
        {
          int summaryRes = R.string.assessment_grading_batch_summary_grade_percent;
          int doneCount;
          // POSTED switches to the post format and reports every submission as done; NEEDS_GRADING
          // counts the drafted ids; any other status uses the grade format with all done. For
          // example, 2 drafted ids out of 4 submissions under NEEDS_GRADING formats the grade
          // string with 2 and 4.
          switch (AssessmentGradingDataHelper.getInstance().gradeStatus)
          {
          case POSTED:
            summaryRes = R.string.assessment_grading_batch_summary_post_percent;
            doneCount = submissionCount;
            break;
          case NEEDS_GRADING:
            doneCount = AssessmentGradingDataHelper.getInstance().gradeDraftedSubmissionIds.size();
            break;
          default:
            doneCount = submissionCount;
            break;
          }
          return AssessmentGradingViewPagerFragment.this.getResources().getString(summaryRes, Integer.valueOf(doneCount), Integer.valueOf(submissionCount));
        }
        // Submission indices defer to the default strategy with the count reduced by one, so the
        // summary slot is left out of their numbering.
        return super.getIndicatorContent(indicatorView, index, submissionCount);
      }
      
      @Override
      public boolean isTextStyle(@NotNull AppKitIndicatorView indicatorView, int index, int count)
      {
        // The summary slot is always drawn in text style; other indices defer with the reduced
        // count.
        if (isLastIndex(index, count)) {
          return true;
        }
        return super.isTextStyle(indicatorView, index, count - 1);
      }
      
      @Override
      public void showDotIndicator(@NotNull AppKitIndicatorView indicatorView, int index, int count)
      {
        // Dots are drawn only for the submission pages, so the count passed on excludes the
        // summary slot.
        super.showDotIndicator(indicatorView, index, count - 1);
      }
      
      // the extra last indicator stands for the batch summary page
      public final boolean isLastIndex(int index, int count)
      {
        return index == count - 1;
      }
    };
    // The strategy is set before the indicator is built so the build uses it.
    getAppKitIndicatorView().setStyleStrategy(indicatorStrategy);
    notifyBuildIndicator(CollectionUtil.size(AssessmentGradingDataHelper.getInstance().submissionIds));
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      // The unchecked cast expects the HashSet stored by onSaveInstanceState under the same key; a
      // bundle without that key puts null into the singleton.
      AssessmentGradingDataHelper.getInstance().gradeDraftedSubmissionIds = (HashSet)savedInstanceState.getSerializable("grade_drafted_submission_ids");
    }
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    if (getActivity() != null) {
      // Hides the soft keyboard when this fragment is destroyed while still attached to an
      // activity.
      KeyboardUtil.hideKeyboard(getActivity(), getView());
    }
  }
  
  @Override
  public void onGradePillCallback(int callbackType, AssessmentGradingStickyData stickyData)
  {
    // Callbacks go to whichever page is primary at this moment, and are dropped when there is none
    // or it does not implement GradePillInterface.Callback.
    Object currentPrimaryItem = this.mAdapter.getCurrentPrimaryItem();
    if ((currentPrimaryItem != null) && ((currentPrimaryItem instanceof GradePillInterface.Callback)))
    {
      ((GradePillInterface.Callback)currentPrimaryItem).onGradePillCallback(callbackType, stickyData);
    }
  }
  
  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // The key must match the one read in onCreate, and the set is stored as a whole under it.
    outState.putSerializable("grade_drafted_submission_ids", AssessmentGradingDataHelper.getInstance().gradeDraftedSubmissionIds);
  }
  
  public void showSubmissionHeaderAccommodations()
  {
    if (this.headerTextView2 != null)
    {
      // Puts 5 dp of padding, converted to pixels for this activity, between the accommodations
      // icon and the header text.
      this.headerTextView2.setCompoundDrawablePadding(PixelUtil.getPXFromDIP(getActivity(), 5));
      this.headerTextView2.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.bbassessment_grading_accommodations), null, null, null);
    }
  }
  
  @Override
  public void updateHeaderText(CharSequence headerText)
  {
    if (this.headerTextView2 != null) {
      // Every header update clears the accommodations icon, so showSubmissionHeaderAccommodations
      // has to run after updateHeaderText for the icon to stay visible.
      this.headerTextView2.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
    }
    super.updateHeaderText(headerText);
  }
}
