/*
 * Drives a course timeline screen: a vertical pager with one page per term, a header page
 * indicator, a bottom bar of update and cancel buttons, an edit page shown as a child fragment,
 * and first-run dialogs. User taps, back presses, activity results and EventBus events are
 * forwarded to the presenter, which calls back through the viewer methods here to slide the bottom
 * bar, open or close the edit page and load term data. Header and pager visibility are stored in
 * the presenter before the edit page covers them and read back when it closes. Pager position,
 * changed course ids and the edited term id go into saved state and are read back in
 * initCustomView. The fragment is registered on the default EventBus from onCreate until
 * onDestroy.
 */
package com.melnofen.android.bbcourse.timeline;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbcourse.ModeSwitcher;
import com.melnofen.android.bbcourse.R;
import com.melnofen.android.bbcourse.list.adapter.CourseTimelineAdapter;
import com.melnofen.android.bbcourse.list.edit.CourseListEditFragment;
import com.melnofen.android.bbcourse.list.event.FtueDialogDismissEvent;
import com.melnofen.android.bbcourse.list.event.FtueDialogEvent;
import com.melnofen.android.bbcourse.list.event.ReviewPromptCompleteEvent;
import com.melnofen.android.bbcourse.list.normal.CourseListNormalFragment;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.android.bbcourse.util.FtueUtil;
import com.melnofen.android.feature.vertical.fragment.VerticalViewPagerIndicatorFragment;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.TelemetryUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitFtueDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View of course timeline
 */
public class CourseTimelineComponentFragment extends VerticalViewPagerIndicatorFragment<CourseTimelineComponentFragmentPresenter, CourseTimelineAdapter> implements CourseTimelineComponentFragmentViewer, ModeSwitcher, View.OnClickListener {
    /**
     * Created once by showFtueDialog(boolean); while it is non-null that method does nothing.
     * dismissFtueDialog dereferences it, so that call needs the dialog to have been created first.
     */
    public BbKitAlertDialog ftueDialog;

    /**
     * Animates translationY from the bar's current offset to the target over 400 ms. For example,
     * hideBottomView passes the bar height, such as 120, to slide it fully below its slot, and
     * showBottomView passes 0.
     */
    @NonNull
    public final ObjectAnimator createBottomViewAnimator(final float to) {
        return ObjectAnimator.ofFloat(getBottomView(), "translationY", getBottomView().getTranslationY(),
                to).setDuration(400);

    }

    public final Fragment findEditFragment() {
        // The tag is the edit fragment's class name, the same tag showEditPage uses when it adds
        // the fragment.
        return getChildFragmentManager().findFragmentByTag(CourseListEditFragment.class.getName());
    }

    public final void notifyFtueDialogPositive() {
        // Checks for a null presenter first, because dialog callbacks call this method.
        if (getPresenter() != null) {
            getPresenter().ftueDialogPositiveButtonClick();
        }
    }

    public final void bindShowHideButtons() {
        // Both bottom-bar buttons share this fragment as listener, and onClick tells them apart by
        // view id.
        View updateBtn = findViewById(R.id.show_hide_btn_update);
        View cancelBtn = findViewById(R.id.show_hide_btn_cancel);
        updateBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    /**
     * Records the current visibility in the presenter before hiding, so
     * restoredHeadViewViewPagerVisibilityState can put back the exact earlier values. INVISIBLE
     * keeps the views' layout space.
     */
    public final void saveVisibilityAndHide() {
        View headView = getHeaderView();
        getPresenter().setLastHeadViewVisibility(headView.getVisibility());
        headView.setVisibility(View.INVISIBLE);

        getPresenter().setLastViewPagerVisibility(mViewPager.getVisibility());
        mViewPager.setVisibility(View.INVISIBLE);
    }

    public final boolean isEditFragmentShown() {
        // Null when no edit fragment is attached, and instanceof is false for null, so this needs
        // no separate null check.
        Fragment fragment = findEditFragment();
        return fragment instanceof CourseListEditFragment;
    }

    @SuppressWarnings("unchecked")
    public final void updateEditableCourseLists(@NonNull List<? extends Term> terms) {
        SparseArray<WeakReference<CourseListNormalFragment>> fragments = mAdapter.getFragments();
        // Does nothing when there are no pages or no terms.
        if(fragments ==null || fragments.size() <=0 || CollectionUtil.size(terms) <=0){
            return;
        }
        for (int i = 0; i < fragments.size(); i++) {
            WeakReference<CourseListNormalFragment> weakReference = fragments.get(i);
            // The adapter holds pages through weak references. Entries that are missing, cleared,
            // or belong to non-editable pages are skipped.
            if (weakReference == null) {
                continue;
            }
            CourseListNormalFragment fragment = weakReference.get();
            if (fragment == null || !fragment.isEditable()) {
                continue;
            }
            // Every editable page receives every term flagged show/hide-editable. A page given
            // three such terms gets three updateCourseList calls, one per term, in list order.
            for (Term term:terms){
                if(term.isShowHideEditable()){
                    fragment.updateCourseList(term);
                }
            }
        }
    }

    @Override
    public void changeCourseStarted() {
        // The update button is disabled before the bar is shown. It stays dimmed until
        // enableUpdateButton is called.
        disableUpdateButton();
        show();
    }

    @Override
    public void disableUpdateButton() {
        View view = findViewById(R.id.show_hide_btn_update);
        view.setEnabled(false);
        // Half alpha dims the button as a visual cue alongside the disabled state.
        view.setAlpha(0.5f);
    }

    @Override
    public void dismissFtueDialog() {
        // Marks the first-run flow finished for the organization or the course variant, then
        // closes the dialog.
        FtueUtil.notifyFtueFinished(mPresenter.isOrganization());
        ftueDialog.dismiss();
    }

    @Override
    public void enableUpdateButton() {
        View view = findViewById(R.id.show_hide_btn_update);
        view.setEnabled(true);
        view.setAlpha(1f);
    }

    @Override
    public String getScreenTag() {
        String status = TelemetryUtil.getPageNetworkStatusTag(requireContext());
        // The tag is "courses" followed by whatever network-status suffix TelemetryUtil returns
        // for the current context.
        return "courses" + status;
    }

    /**
     * Delivered on the main thread, so the presenter may touch views in response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleFtueDialogEvent(FtueDialogEvent event) {
        getPresenter().checkToShowFtueDialog(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleReviewPromptCompleteEvent(ReviewPromptCompleteEvent reviewPromptCompleteEvent) {
        getPresenter().onReviewPromptComplete();
    }

    @Override
    public void hideBottomView() {
        int bottomHeight = getBottomView().getHeight();
        // The target offset equals the bar height, which moves the bar fully out of view. The
        // method returns early if the bar is already there, so repeated calls do not restart the
        // animation.
        float to = bottomHeight;
        if (getBottomView().getTranslationY() == to) {
            return;
        }

        ObjectAnimator animator = createBottomViewAnimator(to);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                //stop keeping the content above the bottom view.
                RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) getContentHeaderParentContainer().getLayoutParams();
                layoutParam.removeRule(RelativeLayout.ABOVE);
                getContentView().requestLayout();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        animator.start();
    }

    @Override
    public void hideBottomViewImmediately() {
        int bottomHeight = getBottomView().getHeight();
        // A height of 0 means the bar has not been measured yet, so the offset is applied on the
        // next layout pass instead.
        if (bottomHeight > 0) {
            getBottomView().setTranslationY(bottomHeight);
        } else {
            // The height of bottom view has not been measured yet
            getBottomView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    getBottomView().setTranslationY(getBottomView().getHeight());
                    // The listener removes itself after one run, so later layout passes do not
                    // push the bar down again.
                    getBottomView().removeOnLayoutChangeListener(this);
                }
            });
        }
        //stop keeping the content above the bottom view.
        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) getContentHeaderParentContainer().getLayoutParams();
        layoutParam.removeRule(RelativeLayout.ABOVE);
        getContentView().requestLayout();
    }

    @Override
    public void hideEditPage() {
        // Visibility is restored before the back-stack entry pushed by showEditPage is popped. The
        // pop runs synchronously, so the edit fragment is gone when this method returns.
        restoredHeadViewViewPagerVisibilityState();
        getChildFragmentManager().popBackStackImmediate();
    }

    @Override
    public void hideHeadViewViewPagerVisibilityState() {
        // Unlike saveVisibilityAndHide, this hides the views without recording their earlier
        // visibility in the presenter.
        getHeaderView().setVisibility(View.INVISIBLE);
        mViewPager.setVisibility(View.INVISIBLE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initCustomView(Bundle savedInstanceState) {
        super.initCustomView(savedInstanceState);

        //if the fragment is edit fragment, and is being recycled, ensure that the mode switcher is in place...
        if ((null != savedInstanceState) && (isEditFragmentShown())) {
            ((CourseListEditFragment) findEditFragment()).setModeSwitcher(this);
        }
        // Pager accessibility is handled by the inner delegate, which reports page counts and
        // positions through the adapter's real-position mapping.
        ViewCompat.setAccessibilityDelegate(mViewPager, new TimelineAccessibilityDelegate());

        // The title string depends on whether the presenter is in organization mode.
        setTitle(getString(mPresenter.isOrganization() ? R.string.bbcourse_timeline_title_organization : R.string.bbcourse_timeline_title));
        setHeaderView(R.layout.course_list_header_content_layout, R.id.course_timeline_header_text);

        getContentView().setBackgroundColor(getResources().getColor(R.color.bbkit_bg_grey));

        // set bottom view
        setBottomView(R.layout.course_timeline_show_hide_buttons);
        // Wires the update and cancel buttons after the bottom layout is inflated, since
        // findViewById needs them present.
        bindShowHideButtons();

        // Fresh-start defaults: no term to reopen for editing, first page, and no changed course
        // ids.
        String defaultStartCourseId = "";
        int prevPagerPosition = 0;
        ArrayList<String> changedCourseIdxList = null;

        // Reads the keys written by onSaveInstanceState. Each visibility falls back to the view's
        // current visibility when its key is absent.
        if (null != savedInstanceState) {
            defaultStartCourseId = savedInstanceState.getString("save_state_edit_term_id", defaultStartCourseId);
            prevPagerPosition = savedInstanceState.getInt("extra_pager_prev_position");
            changedCourseIdxList = savedInstanceState.getStringArrayList("course_changed_idx_list");
            getPresenter().init(true, defaultStartCourseId, prevPagerPosition, changedCourseIdxList
                    , savedInstanceState.getInt("last_view_pager_visibility", mViewPager.getVisibility())
                    , savedInstanceState.getInt("last_head_view_visibility", getHeaderView().getVisibility()));
        } else {
            getPresenter().init(false, defaultStartCourseId, prevPagerPosition, changedCourseIdxList, getHeaderView().getVisibility(), mViewPager.getVisibility());
        }

        // Passes the stored first-run-finished flag for the current mode to the presenter.
        getPresenter().setFtueDialogShowed(FtueUtil.isFtueFinished(mPresenter.isOrganization()));
    }

    @Override
    public void notifyItemSelected(List<String> idxList) {
        (getPresenter()).checkItemSelected(idxList);
    }

    @Override
    public void notifyUpdatedFavoriteCourseList(HashMap<String, Boolean> map) {
        (getPresenter()).updateFavorite(map);
    }

    @Override
    public boolean onBackEvent() {
        // The presenter handles the back press first. Returning true consumes it, for example
        // while the edit page is open.
        if ((getPresenter()).checkBackEvent()) {
            return true;
        }

        return super.onBackEvent();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Update asks the presenter to apply visibility changes. Cancel asks it to switch mode
        // with a null term.
        if (viewId == R.id.show_hide_btn_update) {
            (getPresenter()).changeCourseVisibility();
        } else if (viewId == R.id.show_hide_btn_cancel) {
            (getPresenter()).checkSwitchMode(null);
        }
    }

    @Override
    public void onComponentResult(int requestCode, int resultCode, final Intent data) {
        super.onComponentResult(requestCode, resultCode, data);
        // Only a successful result while Ultra is enabled triggers a restore check and an adapter
        // refresh. Other results are left to the base class.
        if (resultCode == Activity.RESULT_OK && mPresenter.isUltraEnabled()) {
            mPresenter.checkRestore(true);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards the configuration change to BbKitFtueDialog's static handler.
        BbKitFtueDialog.onConfigurationChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods receive events
        // even while the fragment is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Any showing first-run dialog is dismissed before the fragment is torn down.
        BbKitFtueDialog.dismissIfShowing();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter re-checks its state on every resume, after the base class has resumed.
        mPresenter.checkResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the adapter's real position rather than the raw pager index; initCustomView hands
        // it to the presenter as the previous pager position.
        int realPosition = mAdapter.getRealPosition(mViewPager.getCurrentItem());
        outState.putInt("extra_pager_prev_position", realPosition);
        outState.putInt("last_head_view_visibility", getPresenter().getLastHeadViewVisibility());
        outState.putInt("last_view_pager_visibility", getPresenter().getLastViewPagerVisibility());

        ArrayList<String> changedCourseIdxList = getPresenter().getChangedCourseIdxList();
        outState.putStringArrayList("course_changed_idx_list", changedCourseIdxList);
        // The edit term id is written only when the presenter has a target term. Otherwise restore
        // falls back to the empty default id.
        if (getPresenter().getTargetTerm() != null) {
            outState.putString("save_state_edit_term_id", getPresenter().getTargetTerm().getTermId());
        }
    }

    @Override
    public void restoreEditPage(Term term) {
        // Does nothing when no edit fragment is attached.
        if (isEditFragmentShown()) {
            ((CourseListEditFragment) findEditFragment()).restore(term);
        }
    }

    @Override
    public void restoredHeadViewViewPagerVisibilityState() {
        getHeaderView().setVisibility(getPresenter().getLastHeadViewVisibility());
        mViewPager.setVisibility(getPresenter().getLastViewPagerVisibility());
    }

    @Override
    public void setHeaderView(int layoutId, int textId) {
        super.setHeaderView(layoutId, textId);
        // The dot indicator and header text are made focusable, and the left and right arrows get
        // previous and next page descriptions, so screen readers can reach and announce them.
        findViewById(com.melnofen.android.appkit.R.id.ll_dot_layout).setFocusable(true);
        findViewById(textId).setFocusable(true);
        findViewById(com.melnofen.android.appkit.R.id.iv_left).setContentDescription(getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_page_scroller_header_accessibility_page_previous));
        findViewById(com.melnofen.android.appkit.R.id.iv_right).setContentDescription(getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_page_scroller_header_accessibility_page_next));
    }

    /**
     * Method to set data when Ultra is enabled
     */
    public void setUltraEnabledInstanceData(List<? extends Term> termS) {
        // Collects term titles in list order for the Ultra term list, then turns off swiping and
        // applies the Ultra tile design.
        ArrayList<String> courseList = new ArrayList<>();
        for (Term t : termS) {
            courseList.add(t.getTitle());
        }
        updateTermList(courseList);
        mViewPager.setPagingEnabled(false);
        updateCourseTileDesign();
    }

    @Override
    public void showBottomView() {
        // Already at offset 0, so nothing to animate.
        if (getBottomView().getTranslationY() == 0) {
            return;
        }

        ObjectAnimator animator = createBottomViewAnimator(0);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //keep the content above the bottom view.
                RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) getContentHeaderParentContainer().getLayoutParams();
                // The ABOVE rule is added only when the slide finishes, so the content shrinks to
                // sit above the bar once the bar is in place.
                layoutParam.addRule(RelativeLayout.ABOVE, getBottomView().getId());
                getContentView().requestLayout();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        animator.start();
    }

    @Override
    public void showBottomViewImmediately() {
        // Immediate counterpart of showBottomView: it resets the offset and re-adds the ABOVE rule
        // without animating.
        getBottomView().setTranslationY(0);
        //keep the content above the bottom view.
        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) getContentHeaderParentContainer().getLayoutParams();
        layoutParam.addRule(RelativeLayout.ABOVE, getBottomView().getId());
        getContentView().requestLayout();
    }

    @Override
    public void showEditPage(Term term) {
        // Visibility must be saved before the edit page covers the content, so hideEditPage can
        // restore it.
        saveVisibilityAndHide();

        CourseListEditFragment fragment = CourseListEditFragment.createFragment(term, this, getScrollableBarHeight(), mPresenter.isOrganization());

        // Adds the edit fragment over the content container and pushes a back-stack entry, both
        // tagged with the class name that findEditFragment looks up. The commit is asynchronous,
        // so isEditFragmentShown can still be false right after this call.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.addToBackStack(CourseListEditFragment.class.getName())
                .add(getContentHeaderParentContainer().getId(), fragment, CourseListEditFragment.class.getName())
                .commit();
    }

    @Override
    public void showFtueDialog(boolean isLogPV) {
        // show course timeline Ftue dialog
        if (ftueDialog == null) {
            // Builds the dialog with organization or course texts and shows it in the activity's
            // fragment manager.
            boolean isOrg = mPresenter.isOrganization();
            ftueDialog = BbKitAlertDialog.createOkayAlertDialog(0, getString(isOrg ? R.string.bbcourse_timeline_show_hide_ftue_title_organization : R.string.bbcourse_timeline_show_hide_ftue_title), getString(isOrg ? R.string.bbcourse_timeline_show_hide_ftue_msg_organization : R.string.bbcourse_timeline_show_hide_ftue_msg),null);
            ftueDialog.setMsgAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            ftueDialog.show(requireActivity().getSupportFragmentManager(), "course_base_ftue_dialog");
            // Dismissing the dialog notifies the presenter and posts FtueDialogDismissEvent. Both
            // buttons also notify the presenter.
            ftueDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    notifyFtueDialogPositive();
                    EventBus.getDefault().post(new FtueDialogDismissEvent());
                }
            });
            ftueDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener() {
                @Override
                public void onTapPrimaryButton() {
                    notifyFtueDialogPositive();
                }

                @Override
                public void onTapSecondaryButton() {
                    notifyFtueDialogPositive();
                }
            });
        }
    }

    @Override
    public void switchToEdit(Term term) {
        // Same presenter entry point as the cancel button, but passes the chosen term instead of
        // null.
        getPresenter().checkSwitchMode(term);
    }

    @Override
    public void updateCourseTimeline(@NonNull List<? extends Term> terms, int startPosition) {
        // Order matters: the adapter gets the data first, then the start page is selected without
        // animation and the indicator is rebuilt for the term count. Editable pages are refreshed
        // after that, and Ultra setup runs only for a non-empty list.
        mAdapter.dataUpdated(terms);
        mViewPager.setCurrentItem(mAdapter.getDefaultStartIndex(startPosition), false);
        notifyBuildIndicator(CollectionUtil.size(terms));
        updateEditableCourseLists(terms);
        if (terms.size() > 0 && mPresenter.isUltraEnabled()) {
            setUltraEnabledInstanceData(terms);
        }
    }

    @Override
    public CourseTimelineComponentFragmentPresenter createPresenter() {
        // Organization mode is derived from the component name.
        boolean isOrg = CourseTimelineComponent.isOrganizationTimeline(getComponentName());
        return new CourseTimelineComponentFragmentPresenter(this, ((CourseTimelineDataProvider) getDataProvider()), isOrg);
    }

    @Override
    public CourseTimelineAdapter createViewPagerAdapter() {
        // The adapter receives mPresenter, so the presenter must already exist when this runs.
        return new CourseTimelineAdapter(getChildFragmentManager(), this, this, mPresenter);
    }

    @Override
    public void showFtueDialog() {
        BbKitFtueDialog.show(
                requireContext(),
                CommonUtil.isInstructor(),
                new BbKitFtueDialog.ClickHandler() {
                    @Override
                    public void onBackPressed() {
                        // Back in the first-run dialog finishes the activity, but only while the
                        // fragment is still available.
                        if (isFragmentAvailable()) {
                            requireActivity().finish();
                        }
                    }

                    @Override
                    public void onContinueButtonPressed() {
                        // Continue marks the first-run flow as shown when a presenter exists, then
                        // runs a restore check with false.
                        if (getPresenter() != null) {
                            getPresenter().markFtueShown();
                        }
                        mPresenter.checkRestore(false);
                    }
                });
    }

    /**
     * An inner class, so it reads the outer fragment's current mAdapter and mViewPager on each
     * call.
     */
    public class TimelineAccessibilityDelegate extends AccessibilityDelegateCompat {
        public TimelineAccessibilityDelegate() {
        }

        public final boolean isScrollable() {
            // Scrollable only with more than one page. A missing adapter counts as not scrollable.
            return mAdapter != null && mAdapter.getCount() > 1;
        }

        @Override
        public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
            super.onInitializeAccessibilityEvent(host, event);
            event.setClassName(ViewPager.class.getName());
            event.setScrollable(this.isScrollable());
            // Scroll events carry the adapter's real item count, with from and to both set to the
            // current real page.
            if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED && mAdapter != null) {
                event.setItemCount(mAdapter.getRealCount());
                event.setFromIndex(mAdapter.getRealPosition(mViewPager.getCurrentItem()));
                event.setToIndex(mAdapter.getRealPosition(mViewPager.getCurrentItem()));
            }
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            info.setClassName(ViewPager.class.getName());
            info.setScrollable(this.isScrollable());
            // Each scroll action is offered only in a direction the pager can still move.
            if (mViewPager.canScrollHorizontally(1)) {
                info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
            }

            if (mViewPager.canScrollHorizontally(-1)) {
                info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
            }

        }

        @Override
        public boolean performAccessibilityAction(View host, int action, Bundle args) {
            // The default handling runs first. Otherwise the pager moves one page, returning false
            // at either end or for any other action.
            if (super.performAccessibilityAction(host, action, args)) {
                return true;
            } else {
                switch (action) {
                    case AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD:
                        if (mViewPager.canScrollHorizontally(1)) {
                            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                            return true;
                        }
                        return false;
                    case AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD:
                        if (mViewPager.canScrollHorizontally(-1)) {
                            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                            return true;
                        }
                        return false;
                    default:
                        return false;
                }
            }
        }
    }
}
