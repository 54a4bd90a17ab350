/*
 * Shows an instructor's grade terms as pages in a view pager and lets the instructor switch into
 * an edit mode that shows or hides courses. The presenter owns all state, including the edit flag,
 * the terms, the page position and the changed course ids. This fragment renders what the
 * presenter pushes (terms, cards, bottom bar, header) and forwards clicks, back presses and page
 * changes to it. Entering edit mode records each card's hidden flag, adds an edit fragment over
 * the content and slides a save/cancel bar up from the bottom. State saved in onSaveInstanceState
 * is handed back to the presenter through checkRestore when the fragment is recreated.
 */
package com.melnofen.android.bbgrades.instructor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityEventCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityRecordCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbgrades.R;
import com.melnofen.android.bbgrades.instructor.base.InstGradesItemFragment;
import com.melnofen.android.bbgrades.instructor.base.ModeSwitcher;
import com.melnofen.android.feature.scrollable.CustomViewPager;
import com.melnofen.android.feature.vertical.fragment.VerticalViewPagerIndicatorFragment;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.CourseCard;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Term;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View side of InstGradesViewPagerPresenter. Every mode change goes through the presenter, and
 * isEditMode only reads the presenter's flag, so the presenter stays the single source of truth.
 */
public class InstGradesViewPagerFragment extends VerticalViewPagerIndicatorFragment<InstGradesViewPagerPresenter, InstGradesViewPagerAdapter>
        implements InstGradesViewPagerViewer, ModeSwitcher, View.OnClickListener {
    /**
     * Toolbar action icon that toggles edit mode through onClick. It is hidden while loading,
     * while an update runs and on an empty page.
     */
    public ImageView actionImageView;

    /**
     * Request codes accepted by onComponentResult; a result for either one reloads the current
     * term from the cache.
     */
    public static final int COMPONENT_RESULT_COURSE_ASSESSMENT = 1;
    public static final int COMPONENT_RESULT_ASSESSMENT_OVERVIEW = 2;
    /**
     * Edit fragment added by switchEditMode. The save click reads the edited term from it, and
     * allowEditCourse and disableEditCourse do nothing while it is null.
     */
    public InstGradesItemFragment editItemFragment;

    @Override
    public void initCustomView(Bundle savedInstanceState) {
        super.initCustomView(savedInstanceState);
        ViewCompat.setAccessibilityDelegate(mViewPager, new ViewPagerAccessibilityDelegate());
        setTitle(getString(R.string.bb_grade_base_title));
        initActionView();
        setHeaderView(R.layout.bb_fragment_instructor_grades_header_content_layout, R.id.course_timeline_header_text);
        getContentView().setBackgroundColor(getResources().getColor(R.color.bbkit_bg_grey));
        // add layout for bottom buttons, but they will not be shown until in edit mode.
        setBottomView(R.layout.bb_fragment_instructor_grades_show_hide_buttons);
        initBottomButtons();

        if (savedInstanceState != null) {
            // The child fragment manager recreates the edit fragment under the tag it was added
            // with in switchEditMode. Only its mode switcher link has to be set again.
            Fragment fragment = getChildFragmentManager().findFragmentByTag("EDIT_FRAGMENT_TAG");
            if (fragment instanceof InstGradesItemFragment) {
                ((InstGradesItemFragment)fragment).setModeSwitcher(this);
            }
            ArrayList<Term> terms = savedInstanceState.getParcelableArrayList("CACHED_TERMS");
            ArrayList<Integer> infos = savedInstanceState.getIntegerArrayList("CACHED_TERMS_STATE");
            boolean isSwitchingEdit = savedInstanceState.getBoolean("IS_EDIT_MODE");
            int selectPosition = savedInstanceState.getInt("EXTRA_PAGER_PREV_POSITION");
            ArrayList<String> changedCourseIdList = savedInstanceState.getStringArrayList("COURSE_CHANGED_IDX_LIST");
            getPresenter().checkRestore(isSwitchingEdit, terms, infos, selectPosition, changedCourseIdList);
        } else {
            // No saved state, so the presenter starts outside edit mode with nothing cached.
            getPresenter().checkRestore(false, null, null, 0, null);
        }
    }

    /**
     * Takes the toolbar's action view, keeps it in actionImageView and routes its clicks to
     * onClick. Its layout direction is fixed to left-to-right whatever the locale.
     */
    public final void initActionView() {
        actionImageView = getToolbar().getActionView();
        actionImageView.setImageResource(R.drawable.bbgrades_ic_invisible_light);
        actionImageView.setVisibility(View.VISIBLE);
        actionImageView.setOnClickListener(this);
        actionImageView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }

    public boolean isEditMode() {
        return getPresenter().isEdit();
    }

    /**
     * use this view as bottom buttons view
     */
    public final void initBottomButtons(){
        getBottomView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (!isEditMode()) {
                    getBottomView().setTranslationY(getBottomView().getHeight());
                }
                getBottomView().removeOnLayoutChangeListener(this);
            }
        });

        BbKitButton saveBtn = (BbKitButton) findViewById(R.id.bb_grades_show_hide_btn_save);
        BbKitButton cancelBtn = (BbKitButton) findViewById(R.id.bb_grades_show_hide_btn_cancel);
        saveBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    @Override
    public void setUpdateButtonEnabled(boolean isEnabled) {
        BbKitButton saveBtn = (BbKitButton) findViewById(R.id.bb_grades_show_hide_btn_save);
        saveBtn.setEnabled(isEnabled);
        saveBtn.setAlpha(isEnabled ? 1f : 0.5f);
    }

    @Override
    public void switchEditMode(boolean isEditMode) {
        setActionViewVisibility(!isEditMode);
        updateHeaderVisibility(isEditMode);
        if (mAdapter.getCurrentFragment() != null) {
            if (isEditMode) {
                Term  cardsTerm = mPresenter.getEditTerm();
                List<CourseCard> cards = cardsTerm.getCards();
                if (CollectionUtil.isNotEmpty(cards)) {
                    Map<String, Boolean> courseHiddenMap = new HashMap<>();
                    for (CourseCard card:cards) {
                        courseHiddenMap.put(card.getCourseId(), card.isHidden());
                    }
                    mPresenter.setCourseCardOldHiddenMap(courseHiddenMap);
                }

                // add edit fragment on top of the content
                editItemFragment = InstGradesItemFragment.createEditFragment(cardsTerm, this, getScrollableBarHeight());
                // The back stack name and the fragment tag are both "EDIT_FRAGMENT_TAG". The tag
                // is what initCustomView searches for after recreation, and the back stack entry
                // is what the leaving branch pops.
                getChildFragmentManager().beginTransaction().addToBackStack("EDIT_FRAGMENT_TAG")
                    .add(getContentHeaderParentContainer().getId(), editItemFragment, "EDIT_FRAGMENT_TAG")
                    .commit();
            } else {
                // The immediate pop removes the edit fragment synchronously, so the page content
                // beneath is visible before this method returns.
                getChildFragmentManager().popBackStackImmediate();
            }
        }
    }

    @Override
    public void updateCourseCardOfTerm(String termId, List<CourseCard> cards, boolean forceSort) {
        mAdapter.updateTermCourses(termId, cards, forceSort);
    }

    @Override
    public void switchToEdit() {
        getPresenter().switchMode(true);
    }

    /**
     * In edit mode the header is GONE and frees its space, while the navigation view is only
     * INVISIBLE, which keeps the toolbar's own layout unchanged. Nothing happens when no header
     * view is set.
     */
    public final void updateHeaderVisibility(boolean hide) {
        if (getHeaderView() != null) {
            if (hide) {
                getToolbar().getNavigationView().setVisibility(View.INVISIBLE);
                getHeaderView().setVisibility(View.GONE);
            } else {
                getHeaderView().setVisibility(View.VISIBLE);
                getToolbar().getNavigationView().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setActionViewVisibility(boolean visible) {
        if (visible) {
            actionImageView.setVisibility(View.VISIBLE);
        } else {
            actionImageView.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onComponentResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == COMPONENT_RESULT_COURSE_ASSESSMENT
                || requestCode == COMPONENT_RESULT_ASSESSMENT_OVERVIEW) {
            mPresenter.startLoadCurrentTermFromCache();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().checkResume();
    }

    @Override
    public boolean onBackEvent() {
        // In edit mode the back event is consumed and leaves edit mode as cancel does;
        // the normal back handling runs only outside edit mode.
        if (isEditMode()) {
            getPresenter().restoreCourseCardStatus();
            getPresenter().switchMode(false);
            // Clearing the reference makes allowEditCourse and disableEditCourse no-ops once edit
            // mode is left this way.
            editItemFragment = null;
            return true;
        }
        return super.onBackEvent();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bb_grades_show_hide_btn_save) {
            getPresenter().updateCourseVisibility(editItemFragment.getTerm());
        } else if (v.getId() == R.id.bb_grades_show_hide_btn_cancel) {
            // restore hidden status etc...
            getPresenter().restoreCourseCardStatus();
            getPresenter().switchMode(false);
        } else if (v.getId() == getToolbar().getActionView().getId()) {
            // The revert runs before the toggle, while isEditMode still reports true; leaving edit
            // mode by the icon therefore discards unsaved changes, just as cancel does.
            if (isEditMode()) {
                // restore hidden status etc...
                getPresenter().restoreCourseCardStatus();
            }
            getPresenter().switchMode();
        }
    }

    @Override
    public void updateBottomView(final boolean isEditMode) {
        int y = isEditMode ? 0 : getBottomView().getHeight();
        if (getBottomView().getTranslationY() == y) {
            return;
        }
        ObjectAnimator animator = createBottomViewAnimator(y);
        // Entering edit mode shrinks the content only after the bar has slid in. Leaving edit mode
        // releases the content at the start, so it grows while the bar slides out.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (isEditMode) {
                    updateContentLayoutRule(isEditMode);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (!isEditMode) {
                    updateContentLayoutRule(isEditMode);
                }
            }
        });
        animator.start();
    }

    @Override
    public void updateBottomViewImmediately(boolean isEditMode) {
        int y = isEditMode ? 0 : getBottomView().getHeight();
        getBottomView().setTranslationY(y);
        updateContentLayoutRule(isEditMode);
    }

    /**
     * In edit mode the content container is laid out above the bottom bar, so the bar does not
     * cover the last items. Removing the rule lets the content reach the bottom again. The cast
     * assumes the container sits inside a RelativeLayout.
     */
    public final void updateContentLayoutRule(boolean isEditMode) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getContentHeaderParentContainer().getLayoutParams();
        if (isEditMode) {
            layoutParams.addRule(RelativeLayout.ABOVE, getBottomView().getId());
        } else {
            layoutParams.removeRule(RelativeLayout.ABOVE);
        }
        getContentView().requestLayout();
    }


    /**
     * The animation starts from the bar's current translation, so a new animation continues from
     * wherever an earlier one left the bar. Each run lasts 400 ms.
     */
    public final ObjectAnimator createBottomViewAnimator(float targetY) {
        return ObjectAnimator.ofFloat(getBottomView(), "translationY", getBottomView().getTranslationY(), targetY)
                .setDuration(400);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("CACHED_TERMS", getPresenter().getTerms());
        outState.putIntegerArrayList("CACHED_TERMS_STATE", getPresenter().getTermsState());
        outState.putBoolean("IS_EDIT_MODE", isEditMode());
        outState.putInt("EXTRA_PAGER_PREV_POSITION", getPresenter().getPagePosition());
        outState.putStringArrayList("COURSE_CHANGED_IDX_LIST", getPresenter().getChangedCourseIdxList());
    }

    @Override
    public InstGradesViewPagerPresenter createPresenter() {
        return new InstGradesViewPagerPresenter(this, (InstGradesViewPagerDataProvider) getDataProvider());
    }

    @Override
    public InstGradesViewPagerAdapter createViewPagerAdapter() {
        // The child fragment manager nests the page fragments inside this fragment, which is also
        // where the edit fragment is added.
        return new InstGradesViewPagerAdapter(getChildFragmentManager(), this);
    }

    @Override
    public OfflineMsgViewer.RetryAction createOfflineRetryAction() {
        return new OfflineMsgViewer.RetryAction() {
            @Override
            public void retry() {
                mPresenter.loadTerms(false, true);
            }
        };
    }

    @Override
    public BbKitAlertDialog.AlertDialogListenerAdapter createForbiddenExceptionDialogListener() {
        return new BbKitAlertDialog.AlertDialogListenerAdapter() {
            @Override
            public void onTapPrimaryButton(BbKitAlertDialog alertDialog) {
                alertDialog.dismiss();
            }
        };
    }

    @Override
    public void editCourse(String courseId) {
        getPresenter().checkItemSelected(courseId);
    }

    @Override
    public void showEditStatus() {
        // allow you to change the status
        setActionViewVisibility(true);
        if (mAdapter.getCurrentFragment() != null) {
            mAdapter.getCurrentFragment().addHiddenItem();
        } else {
            Logr.error("mAdapter.getCurrentFragment() is Null");
        }
    }

    @Override
    public void allowEditCourse() {
        if (editItemFragment != null) {
            editItemFragment.enableEdit();
        }
    }

    @Override
    public void disableEditCourse() {
        if (editItemFragment != null) {
            editItemFragment.disableEdit();
        }
    }

    @Override
    public void updateTerm(Term term, int realPosition, int terms_size) {
        updateChildItem(realPosition, term, true);
        mViewPager.setCurrentItem(mAdapter.getDefaultStartIndex(realPosition), false);
        notifyBuildIndicator(terms_size);
        updateHeaderVisibility(getPresenter().isEdit());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                String termId = mAdapter
                        .getPageTermId(mAdapter
                                .getRealPosition(position));
                getPresenter()
                        .onPageSelected(mAdapter
                                .getRealPosition(position), termId);
            }
        });
    }

    @Override
    public void updateTerms(@NonNull List<? extends Term> terms, int defaultTerm) {
        for (int i = 0; i < terms.size(); i ++) {
            mAdapter.instantiateItem(mViewPager, i).setTerm(terms.get(i));
        }

        mAdapter.dataUpdated(terms);
        mViewPager.setCurrentItem(mAdapter.getDefaultStartIndex(defaultTerm), false);
        notifyBuildIndicator(CollectionUtil.size(terms));
        updateHeaderVisibility(getPresenter().isEdit());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                String termId = mAdapter
                        .getPageTermId(mAdapter
                                .getRealPosition(position));
                getPresenter()
                        .onPageSelected(mAdapter
                                .getRealPosition(position), termId);
            }
        });
    }

    /**
     * The position is given to instantiateItem as is; updateTerm passes a term index here.
     */
    public void updateChildItem(int position, Term term, boolean updateClass) {
        InstGradesItemFragment fragment = mAdapter.instantiateItem(mViewPager, position);
        fragment.updateCourseList(term, updateClass);
    }

    @Override
    public void showEmptyPage(String termId) {
        InstGradesItemFragment fragment = mAdapter.getFragmentByTermId(termId);
        setActionViewVisibility(false);
        if (fragment != null) {
            fragment.showEmptyPage();
        }
    }

    @Override
    public void loadingFinished() {
        super.loadingFinished();
        getPresenter().setActionView();
        showEditStatus();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        setActionViewVisibility(false);
    }

    @Override
    public void appendCourseCardToTerm(String termId, List<CourseCard> cards, boolean emptyPage, boolean success) {
        mAdapter.appendToTerm(termId, cards, emptyPage, success);
        if (emptyPage) {
            show();
        }
    }

    @Override
    public void scrollToHeader(String termId) {
        mAdapter.scrollToHeader(termId);
        show();
    }

    @Override
    public void updateCourseStarted() {
        // make sure disable save button each time we can update course
        BbKitButton saveBtn = (BbKitButton) findViewById(R.id.bb_grades_show_hide_btn_save);
        saveBtn.setEnabled(false);
        saveBtn.setAlpha(1f);

        setActionViewVisibility(false);
        show();
    }

    @Override
    public void setHeaderView(int layoutResId, int headerTextViewId) {
        super.setHeaderView(layoutResId, headerTextViewId);
        findViewById(R.id.ll_dot_layout).setFocusable(true);
        findViewById(headerTextViewId).setFocusable(true);
        findViewById(R.id.iv_left).setContentDescription(getString(R.string.bbkit_page_scroller_header_accessibility_page_previous));
        findViewById(R.id.iv_right).setContentDescription(getString(R.string.bbkit_page_scroller_header_accessibility_page_next));
    }

    /**
     * Makes the pager report itself as a CustomViewPager to accessibility services, with scroll
     * state and page indexes in term terms rather than pager items.
     */
    public class ViewPagerAccessibilityDelegate extends AccessibilityDelegateCompat {

        /**
         * False when there is no adapter or it has 0 or 1 page, since there is nothing to scroll
         * to.
         */
        public final boolean isScrollable() {
            return mAdapter != null && mAdapter.getCount() > 1;
        }

        @Override
        public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
            super.onInitializeAccessibilityEvent(host, event);
            event.setClassName(CustomViewPager.class.getName());
            AccessibilityRecordCompat record = AccessibilityEventCompat.asRecord(event);
            record.setScrollable(isScrollable());
            // Scroll events report the real term count and the current term index as both from and
            // to. With 3 terms and the pager on the item for term 2, the record holds count 3,
            // from 2 and to 2.
            if (event.getEventType() == AccessibilityEventCompat.TYPE_VIEW_SCROLLED && mAdapter != null) {
                record.setItemCount(mAdapter.getRealCount());
                record.setFromIndex(mAdapter.getRealPosition(mViewPager.getCurrentItem()));
                record.setToIndex(mAdapter.getRealPosition(mViewPager.getCurrentItem()));
            }

        }

        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            info.setClassName(CustomViewPager.class.getName());
            info.setScrollable(isScrollable());
            // Forward and backward actions are offered only in the directions the pager can
            // actually move right now.
            if (mViewPager.canScrollHorizontally(1)) {
                info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
            }

            if (mViewPager.canScrollHorizontally(-1)) {
                info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
            }

        }

        @Override
        public boolean performAccessibilityAction(View host, int action, Bundle args) {
            // Standard actions go to the base delegate first. Scroll forward and backward move the
            // pager by one item, and return false when it cannot move so the service knows the
            // action failed.
            if (super.performAccessibilityAction(host, action, args)) {
                return true;
            } else {
                switch (action) {
                    case AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD:
                        if (mViewPager.canScrollHorizontally(1)) {
                            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                            return true;
                        } else {
                            return false;
                        }
                    case AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD:
                        if (mViewPager.canScrollHorizontally(-1)) {
                            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                            return true;
                        } else {
                            return false;
                        }
                    default:
                        return false;
                }
            }
        }
    }
}
